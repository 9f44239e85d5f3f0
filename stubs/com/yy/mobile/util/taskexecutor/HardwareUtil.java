package com.yy.mobile.util.taskexecutor;

/**
 * Stand-in for the host's hardware helper.
 */
public final class HardwareUtil {

    private HardwareUtil() {
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
