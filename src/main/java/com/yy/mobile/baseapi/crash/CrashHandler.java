/*
 * Installs itself as the process-wide handler for uncaught exceptions and records diagnostics on a
 * crash before passing control on. uncaughtException first forwards the throwable to
 * UncatchCrashReporter. It then writes a timestamped, trimmed stack trace to
 * uncaught_exception.txt in the MLog directory, snapshots the live activities and fragments into
 * log_activity.txt, and flushes MLog. After that, an UnsatisfiedLinkError only has the
 * native-library directory listed in the log, while any other throwable goes to the handler given
 * at construction.
 */
package com.yy.mobile.baseapi.crash;

import android.app.Activity;
import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.crash.UncatchCrashReporter;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 异常捕获工具类
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Handler supplied by the constructor's caller. It receives every crash except
     * UnsatisfiedLinkError; if it is null, handling ends after logging.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Directory whose entries are logged when a native library fails to link; it may be null.
     */
    private File soPath;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler, File soPath) {
        this.defaultHandler = defaultHandler;
        this.soPath = soPath;
        // Creating an instance is enough to replace the default handler for all threads. The
        // previous handler is reached only if the caller passed it in as defaultHandler.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Only Exception is caught, so the delegation below still runs after a reporting failure.
        // A throw partway through skips the later steps: for example, if the reporter throws, no
        // trace file or activity list is written.
        try {
            // 交由 UncatchCrashReporter 处理
            UncatchCrashReporter.handleMessage(2, ex);
            String crashTrace = collectStackTrace(ex);
            writeTraceToLog(crashTrace, ex);
            writeActivityId();
            // The flush comes last so that the MLog entries written by the steps above are pushed
            // out before control passes on below.
            MLog.flush();
        } catch (Exception e) {
            MLog.error("CrashHandler", ex);
        }

        // UnsatisfiedLinkError is not forwarded to defaultHandler; the directory listing is the
        // only further action.
        if (ex instanceof UnsatisfiedLinkError) {
            onUnsatisfiedLinkError();
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void onUnsatisfiedLinkError() {
        MLog.info("CrashHandler", "onUnsatisfiedLinkError, soPath:" + (soPath == null ? null : soPath.getAbsolutePath()));
        // The file names are listed only when soPath names an existing directory; otherwise only
        // the path, or null, has been logged.
        if (soPath != null && soPath.exists() && soPath.isDirectory()) {
            File[] files = soPath.listFiles();
            for (File so : files) {
                MLog.info("CrashHandler", "find so:" + so.getName());
            }
        }
    }

    /**
     * 把当前 activity 及 fragment 信息写入 log_activity.txt
     */
    private void writeActivityId() {
        MLog.info("CrashHandler", "writeActivityId() called.");
        // Each non-null entry becomes one CRLF-terminated line. A write failure is only logged, so
        // the crash path continues.
        String filePath = MLog.getLogPath() + File.separator + "log_activity.txt";
        List<String> list = getActivityFragmentIdList();
        StringBuffer sb = new StringBuffer("");
        for (String ac : list) {
            if (ac != null) {
                sb.append(ac);
                sb.append("\r\n");
            }
        }
        try {
            FileUtil.writeBytesToFile(FileUtil.createNewFile(filePath), sb.toString().getBytes(), false, true);
        } catch (Exception e) {
            MLog.error("CrashHandler", e.getMessage());
        }
    }


    /**
     * 获取当前activity  包括fragment
     */
    private List<String> getActivityFragmentIdList() {
        // Reads the private mActivities map of ActivityThread by reflection, since the framework
        // offers no public list of live activities. For each activity it adds, in order, the
        // activity's toString, then each framework back-stack entry as name@id, then each non-null
        // support fragment. Any Exception is logged and the entries collected so far are returned,
        // so the list may be partial or empty.
        List<String> activityList = new ArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");
            // The invoke target is null because currentActivityThread is static; it returns the
            // ActivityThread of this process.
            Object activityThread = currentActivityThread.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                // The field is looked up on each record's runtime class. A record without an
                // activity field throws NoSuchFieldException, which ends the whole walk.
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                // Records whose activity is null are skipped without adding any entry.
                if (activity != null) {
                    activityList.add(activity.toString());
                    int count = activity.getFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < count; i++) {
                        FragmentManager fm = activity.getFragmentManager();
                        if (fm != null) {
                            FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(i);
                            if (backStackEntry != null) {
                                activityList.add(backStackEntry.getName() + "@" + backStackEntry.getId());
                            }
                        }
                    }
                    // Support-library fragments are held by a separate FragmentManager, so
                    // FragmentActivity instances are queried a second time for them.
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        List<Fragment> fragmentList = fragmentActivity.getSupportFragmentManager().getFragments();
                        if (fragmentList != null) {
                            for (Fragment fragment : fragmentList) {
                                if (fragment != null) {
                                    activityList.add(fragment.toString());
                                }

                            }
                        }
                    }

                }
            }
        } catch (ClassNotFoundException e) {
            MLog.error("CrashHandler", "ClassNotFoundException: ", e);
        } catch (NoSuchMethodException e) {
            MLog.error("CrashHandler", "NoSuchMethodException: ", e);
        } catch (IllegalAccessException e) {
            MLog.error("CrashHandler", "IllegalAccessException: ", e);
        } catch (InvocationTargetException e) {
            MLog.error("CrashHandler", "InvocationTargetException: ", e);
        } catch (NoSuchFieldException e) {
            MLog.error("CrashHandler", "NoSuchFieldException: ", e);
        } catch (Exception e) {
            MLog.error("CrashHandler", "Exception: ", e);
        }
        return activityList;
    }


    /**
     * 收集程序崩溃的错误堆栈信息
     */
    public String collectStackTrace(Throwable th) {
        // A null throwable yields an empty string. Otherwise the result is the full
        // printStackTrace output, including causes, trimmed of leading and trailing whitespace.
        final Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        if (null != th) {
            th.printStackTrace(printWriter);
        }

        String stacktrace = result.toString();
        printWriter.close();
        return stacktrace.trim();
    }

    /**
     * 将捕获到的异常信息写入到文件中
     *
     * @param traces 错误堆栈信息
     */
    private void writeTraceToLog(String traces, Throwable e) {
        // The pattern uses kk, the 1 to 24 hour field, so just after midnight the hour prints as
        // 24 rather than 00.
        String time = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            time = CommonUtils.getSimpleDateFormat("yyyy-MM-dd kk:mm:ss.SSS").format(calendar.getTime());
        } catch (Throwable ex) {
            MLog.error("CrashHandler", traces);
        }

        if (time == null) {
            time = "";
        }

        try {
            MLog.error("CrashHandler", traces);
            File file = new File(MLog.getLogPath(), "uncaught_exception.txt");

            if (file.exists()) {
                long fileSize = file.length();
                // Above 2 MiB (1024 * 1024 * 2 = 2,097,152 bytes) the file is deleted so that the
                // write below starts a fresh file. A file of exactly that size is kept.
                if (fileSize > 1024 * 1024 * 2) {//防止uncaught_exception.txt 文件过大，占用过多手机内存，做超过两兆清空重新记录
                    try {
                        file.delete();
                        file = new File(MLog.getLogPath(), "uncaught_exception.txt");
                    } catch (Exception ex) {
                        MLog.error("CrashHandler", " delete" + ex.toString());
                    }
                }
            }
            // Each entry is preceded by two newlines and the timestamp, with one space between the
            // timestamp and the trace.
            FileUtil.writeBytesToFile(file, ("\n\n" + time + " " + traces).getBytes(), true, true);
        } catch (Exception e1) {
            MLog.error("CrashHandler", e1);
        }
    }


}
