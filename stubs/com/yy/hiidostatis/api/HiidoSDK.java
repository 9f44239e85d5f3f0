package com.yy.hiidostatis.api;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the statistics SDK, without network: each report (act, its content, the uid from
 * the OnStatisListener, app id and key, from, ver, A/B groups) is handed to the options' task
 * executor, whose task records it as sent in getSent().
 */
public class HiidoSDK {

    private static final HiidoSDK sInstance = new HiidoSDK();

    private final List<StatisContent> mSent = new CopyOnWriteArrayList<>();
    private volatile Options mOptions = new Options();
    private volatile StatisLogWriter mLogWriter;
    private volatile StatisOption mStatisOption = new StatisOption();
    private volatile OnStatisListener mStatisListener;
    private volatile Map<String, String> mABTest = new HashMap<>();

    public static HiidoSDK instance() {
        return sInstance;
    }

    public static class Options {
        public int behaviorSendThreshold = 10;
        public String testServer;
        public boolean isLogOn;
        public boolean isOpenCrashMonitor = true;
        public boolean isNewMac = true;
        private IYYTaskExecutor mTaskExecutor;

        public IYYTaskExecutor getTaskExecutor() {
            return mTaskExecutor;
        }

        public void setTaskExecutor(IYYTaskExecutor taskExecutor) {
            mTaskExecutor = taskExecutor;
        }
    }

    public Options getOptions() {
        return mOptions;
    }

    public void setOptions(Options options) {
        mOptions = options;
    }

    public void setLogWriter(StatisLogWriter logWriter) {
        mLogWriter = logWriter;
    }

    public void addActAdditionListener(ActAdditionListener listener) {
        // The listener has no members: there is nothing of it to call.
    }

    public void appStartLaunchWithAppKey(Context context, StatisOption option, OnStatisListener listener) {
        mStatisOption = option;
        mStatisListener = listener;
        send("launch", new StatisContent());
    }

    public Map<String, String> getABTest() {
        return mABTest;
    }

    public void setABTest(Map<String, String> expIdToGroupId) {
        mABTest = new HashMap<>(expIdToGroupId);
    }

    public void reportStatisticContent(String act, StatisContent content) {
        send(act, content);
    }

    public void onResume(String page) {
        StatisContent content = new StatisContent();
        content.put("page", page);
        send("resume", content);
    }

    public void onPause(String page) {
        StatisContent content = new StatisContent();
        content.put("page", page);
        send("pause", content);
    }

    public List<StatisContent> getSent() {
        return mSent;
    }

    private void send(String act, StatisContent content) {
        final StatisContent report = new StatisContent();
        report.mFields.putAll(content.mFields);
        report.put("act", act);
        report.put("uid", String.valueOf(mStatisListener == null ? 0 : mStatisListener.getCurrentUid()));
        report.put("appid", mStatisOption.getAppId());
        report.put("appkey", mStatisOption.getAppkey());
        report.put("from", mStatisOption.getFrom());
        report.put("ver", mStatisOption.getVer());
        report.put("ab", mABTest.toString());
        final Options options = mOptions;
        final StatisLogWriter logWriter = mLogWriter;
        Runnable record = () -> {
            mSent.add(report);
            if (options.isLogOn && logWriter != null && logWriter.outputDebug()) {
                logWriter.write(Log.DEBUG, "sent " + report);
            }
        };
        if (options.getTaskExecutor() == null) {
            record.run();
        } else {
            options.getTaskExecutor().execute(record, 0);
        }
    }
}
