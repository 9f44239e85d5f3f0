package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the host's task executor: a thread pool that also schedules delayed tasks, the main
 * Looper for callbacks, posts and idle runnables, and queue executors that run one task at a time.
 */
public final class YYTaskExecutor {

    public enum TaskType {
        IO
    }

    private static final Pool sPool = new Pool(32);

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private YYTaskExecutor() {
    }

    public static void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
        sPool.execute(runnable, callbackInMainThread, delayMillis, priority);
    }

    public static void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority,
                               TaskType type) {
        sPool.execute(runnable, callbackInMainThread, delayMillis, priority);
    }

    public static void removeTask(Runnable runnable) {
        sPool.removeTask(runnable);
    }

    public static void postToMainThread(Runnable runnable, long delayMillis) {
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postIdleRunnableToMainThread(final Runnable runnable) {
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            runnable.run();
            return false;
        });
    }

    public static void removeRunnableFromMainThread(Runnable runnable) {
        sMainHandler.removeCallbacks(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static IQueueTaskExecutor createAQueueExcuter() {
        return new Pool(1);
    }

    /**
     * Runs tasks on its threads after their delay; a task not yet started can be removed.
     */
    private static final class Pool implements IQueueTaskExecutor {

        private final ScheduledThreadPoolExecutor mExecutor;
        private final Map<Runnable, Future<?>> mTasks = new HashMap<>();

        Pool(int threads) {
            mExecutor = new ScheduledThreadPoolExecutor(threads);
        }

        @Override
        public void execute(Runnable runnable, long delayMillis) {
            execute(runnable, null, delayMillis, 1);
        }

        @Override
        public void execute(Runnable runnable, long delayMillis, int priority) {
            execute(runnable, null, delayMillis, priority);
        }

        @Override
        public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis) {
            execute(runnable, callbackInMainThread, delayMillis, 1);
        }

        @Override
        public void execute(final Runnable runnable, final Runnable callbackInMainThread, long delayMillis,
                            int priority) {
            synchronized (mTasks) {
                mTasks.put(runnable, mExecutor.schedule(() -> {
                    synchronized (mTasks) {
                        mTasks.remove(runnable);
                    }
                    runnable.run();
                    if (callbackInMainThread != null) {
                        sMainHandler.post(callbackInMainThread);
                    }
                }, Math.max(delayMillis, 0), TimeUnit.MILLISECONDS));
            }
        }

        @Override
        public void removeTask(Runnable runnable) {
            Future<?> task;
            synchronized (mTasks) {
                task = mTasks.remove(runnable);
            }
            if (task != null) {
                task.cancel(false);
            }
        }
    }
}
