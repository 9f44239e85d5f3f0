package com.yy.mobile.crash;

import com.yy.mobile.util.log.MLog;

/**
 * Stand-in for the crash reporting SDK: it only logs the report with MLog.
 */
public final class UncatchCrashReporter {

    private UncatchCrashReporter() {
    }

    public static void handleMessage(int type, Throwable throwable) {
        MLog.error("UncatchCrashReporter", "crash report, type " + type, throwable);
    }
}
