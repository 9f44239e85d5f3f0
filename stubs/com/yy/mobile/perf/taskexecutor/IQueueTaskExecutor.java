package com.yy.mobile.perf.taskexecutor;

/**
 * Stand-in for the statistics SDK's queue executor type.
 */
public interface IQueueTaskExecutor {
    void execute(Runnable runnable, long delayMillis);

    void execute(Runnable runnable, long delayMillis, int priority);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority);

    void removeTask(Runnable runnable);
}
