package com.yy.mobile.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the host's log library: each line goes to android.util.Log and to mlog.txt in
 * getLogPath() (system property mlog.path, else a folder under java.io.tmpdir).
 */
public final class MLog {

    private static Writer sWriter;

    private MLog() {
    }

    public static void error(Object tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static void error(Object tag, Throwable t) {
        write(Log.ERROR, tag, Log.getStackTraceString(t));
    }

    public static void error(Object tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void info(Object tag, String format, Object... args) {
        write(Log.INFO, tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void verbose(Object tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static String getLogPath() {
        return System.getProperty("mlog.path", new File(System.getProperty("java.io.tmpdir"), "mlog").getPath());
    }

    public static synchronized void flush() {
        try {
            if (sWriter != null) {
                sWriter.flush();
            }
        } catch (IOException e) {
            Log.w("MLog", e);
        }
    }

    private static synchronized void write(int priority, Object tag, String msg) {
        String name = tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
        Log.println(priority, name, msg);
        try {
            if (sWriter == null) {
                File dir = new File(getLogPath());
                dir.mkdirs();
                sWriter = new FileWriter(new File(dir, "mlog.txt"), true);
            }
            sWriter.write(name + ": " + msg + '\n');
        } catch (IOException e) {
            Log.w("MLog", e);
        }
    }
}
