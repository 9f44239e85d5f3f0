package com.yy.mobile.perf.taskexecutor;

/**
 * Stand-in for the task executor type that the statistics SDK runs its work on.
 */
public interface IYYTaskExecutor extends IQueueTaskExecutor {
    void postToMainThread(Runnable runnable, long delayMillis);

    void postIdleRunnableToMainThread(Runnable runnable);

    void removeRunnableFromMainThread(Runnable runnable);

    boolean isMainThread();

    IQueueTaskExecutor createAQueueExcuter();
}
