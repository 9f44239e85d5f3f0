/*
 * Task executor given to the statistics SDK that limits how many immediate background tasks run at
 * once. Delayed tasks and main-thread work go straight to YYTaskExecutor. Immediate tasks wait in
 * a list: executeNext claims a slot under the instance lock and starts the head of the list as an
 * IO task. Each wrapped task calls onTaskFinished when it ends, which frees its slot and starts
 * the next waiting task. Delayed wrappers are kept in a map keyed by the caller's runnable, so
 * that removeTask can cancel them.
 */
package com.yy.mobile.hiido;

import android.util.Log;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.HardwareUtil;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HiidoExecutor implements IYYTaskExecutor {
    /**
     * 最大并发数量
     */
    private static final int MAX_CONCURRENCY_TASKS =
            HardwareUtil.getCpuCoreCount() >= 4 ? 10 : 8;

    /**
     * This counts the slots held by immediate tasks. It is only changed inside synchronized
     * (this), so two claims cannot interleave.
     */
    private volatile int mCurrentActiveTasks = 0;

    /**
     * 等待执行列表
     */
    public ArrayList<HiidoRunnable> mRunnablesToPost =
            new ArrayList<HiidoRunnable>();

    @Override
    public void postToMainThread(Runnable runnable, long delayMillis) {
        YYTaskExecutor.postToMainThread(runnable, delayMillis);
    }

    @Override
    public void postIdleRunnableToMainThread(Runnable runnable) {
        YYTaskExecutor.postIdleRunnableToMainThread(runnable);
    }

    @Override
    public void removeRunnableFromMainThread(Runnable runnable) {
        YYTaskExecutor.removeRunnableFromMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return YYTaskExecutor.isMainThread();
    }

    @Override
    public IQueueTaskExecutor createAQueueExcuter() {
        // Tasks given to this queue executor are forwarded as they are and do not count against
        // the slot limit.
        return new HiidoQueueTaskExecutor(YYTaskExecutor.createAQueueExcuter());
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
    public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
        // Only a positive delay skips the slot limit; a delay of zero or less joins the waiting
        // list. For example, delay 500 goes straight to YYTaskExecutor, while delay 0 waits for a
        // slot.
        if (delayMillis > 0) {
            HiidoRunnable hiidoPostRunnable = new HiidoRunnable(runnable, callbackInMainThread, delayMillis, priority);
            synchronized (mRunnables) {
                // The key is the caller's runnable. Posting the same runnable twice replaces the
                // earlier entry, so only the newest wrapper can be cancelled.
                mRunnables.put(runnable, hiidoPostRunnable);
            }

            YYTaskExecutor.execute(hiidoPostRunnable, callbackInMainThread, delayMillis, priority);
            return;
        }

        synchronized (mRunnablesToPost) {
            mRunnablesToPost.add(new HiidoRunnable(runnable, callbackInMainThread, delayMillis, priority));
        }

        // This starts the head of the list if a slot is free, and that is the new task only when
        // nothing was waiting before it.
        executeNext();

    }

    /**
     * Holds delayed-task wrappers by caller runnable. Entries leave when the wrapper finishes or
     * is removed.
     */
    private HashMap<Runnable, HiidoRunnable> mRunnables = new HashMap<>();

    @Override
    public void removeTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        HiidoRunnable hiidoRunnable = null;
        synchronized (mRunnables) {
            hiidoRunnable = mRunnables.get(runnable);
            if (hiidoRunnable != null) {
                mRunnables.remove(runnable);
            }
        }
        synchronized (mRunnablesToPost) {
            if (mRunnablesToPost.size() > 0) {
                // Matches by identity and removes only the first waiting copy. The break ends the
                // for-each right after the removal, because going on would make its iterator throw
                // ConcurrentModificationException.
                for (HiidoRunnable waitingRunnable : mRunnablesToPost) {
                    if (waitingRunnable != null && waitingRunnable.mRunnable == runnable) {
                        mRunnablesToPost.remove(waitingRunnable);
                        break;
                    }
                }
            }
        }
        // Only delayed tasks are in the map, and they never hold a slot, so no slot is freed and
        // no waiting task can start here, as when a task still waiting in the list is removed.
        if (hiidoRunnable != null) {
            YYTaskExecutor.removeTask(hiidoRunnable);
        }
    }

    private void executeNext() {
        HiidoRunnable r = null;
        synchronized (this) {
            // The check and the increment happen under one lock, so concurrent callers cannot push
            // past the limit. The limit is 10 on a device with 4 or more cores, and 8 otherwise.
            if (mCurrentActiveTasks < MAX_CONCURRENCY_TASKS) {
                synchronized (mRunnablesToPost) {
                    if (mRunnablesToPost.size() > 0) {
                        // Always taking index 0 makes waiting tasks start first-in, first-out.
                        r = mRunnablesToPost.remove(0);
                    }
                }
                if (r != null) {
                    mCurrentActiveTasks++;
                }
            }
        }
        if (r != null) {
            // This runs outside both locks. Here r.mDelayMillis is zero or below, since only such
            // tasks enter the waiting list.
            YYTaskExecutor.execute(r, r.mCallbackInMainThread, r.mDelayMillis, r.mPriority, YYTaskExecutor.TaskType.IO);
        }
    }

    /**
     * Adapter from the util queue-executor interface to the perf one; each method forwards its
     * call unchanged to the wrapped executor.
     */
    private static class HiidoQueueTaskExecutor implements IQueueTaskExecutor {

        private com.yy.mobile.util.taskexecutor.IQueueTaskExecutor mExecutor;

        public HiidoQueueTaskExecutor(com.yy.mobile.util.taskexecutor.IQueueTaskExecutor executor) {
            mExecutor = executor;
        }

        @Override
        public void execute(Runnable runnable, long delayMillis) {
            mExecutor.execute(runnable, delayMillis);
        }

        @Override
        public void execute(Runnable runnable, long delayMillis, int priority) {
            mExecutor.execute(runnable, delayMillis, priority);
        }

        @Override
        public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis) {
            mExecutor.execute(runnable, callbackInMainThread, delayMillis);
        }

        @Override
        public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
            mExecutor.execute(runnable, callbackInMainThread, delayMillis, priority);
        }

        @Override
        public void removeTask(Runnable runnable) {
            mExecutor.removeTask(runnable);
        }
    }


    /**
     * IO异步任务结束回调
     */
    public void onTaskFinished(HiidoRunnable runnable) {
        // An immediate task that has ended frees its slot, under the lock that claims slots, and
        // the next waiting one starts; a delayed task held no slot and only leaves the map. This
        // runs after both normal and failing runs.
        synchronized (this) {
            // A null argument also frees a slot, as if an immediate task had ended.
            if (runnable == null || runnable.mDelayMillis <= 0) {
                mCurrentActiveTasks--;
            }
        }

        if (runnable != null) {
            synchronized (mRunnables) {
                // The two-argument remove deletes the entry only if it still maps to this wrapper,
                // so a newer wrapper posted under the same runnable stays cancellable.
                mRunnables.remove(runnable.mRunnable, runnable);
            }
        }

        executeNext();
    }

    /**
     * Wraps a caller's task together with its scheduling arguments, so that its end can be
     * reported back to the owning executor.
     */
    private class HiidoRunnable implements Runnable {
        public Runnable mRunnable;
        public Runnable mCallbackInMainThread = null;
        public long mDelayMillis = 0;
        public int mPriority = 1;

        public HiidoRunnable(Runnable runnable) {
            mRunnable = runnable;
        }

        public HiidoRunnable(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
            mRunnable = runnable;
            mCallbackInMainThread = callbackInMainThread;
            mDelayMillis = delayMillis;
            mPriority = priority;
        }

        @Override
        public void run() {
            try {
                // A null inner runnable is skipped, but its end is still reported, so its slot is
                // freed.
                long startTime = System.currentTimeMillis();
                if (mRunnable != null) {
                    mRunnable.run();
                }

                long runTime = System.currentTimeMillis() - startTime;
                tSum += runTime;
                Log.d("HiidoExecutor", "hiido run time:" + runTime+",tSum:" + tSum);

                onTaskFinished(this);

                if (BasicConfig.getInstance().isDebuggable() && mRunnable != null) {
                    synchronized (HiidoExecutor.this) {
                        MLog.info("HiidoExecutor", Thread.currentThread().getName() + ":onTaskFinished:" + mRunnable + "  RunnablesToPost" + mRunnablesToPost.size());
                    }
                }
            } catch (Throwable e) {
                // A failing task still frees its slot and starts the next one before the throwable
                // is logged and rethrown to the executing thread.
                onTaskFinished(this);
                MLog.info("HiidoExecutor", "onTaskFinished:" + mRunnable + " error:" + e);
                throw e;

            }
        }
    }

    static long tSum = 0;
}
