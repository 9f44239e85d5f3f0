package com.yy.mobile.util.taskexecutor;

/**
 * Stand-in for the host's queue executor type: runs its tasks one at a time, in order. Its methods
 * are those of the statistics SDK's queue executor.
 */
public interface IQueueTaskExecutor extends com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor {
}
