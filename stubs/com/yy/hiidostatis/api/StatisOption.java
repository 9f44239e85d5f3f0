package com.yy.hiidostatis.api;

/**
 * Stand-in for the statistics SDK's launch options: who reports.
 */
public class StatisOption {

    private String mAppId;
    private String mAppkey;
    private String mFrom;
    private String mVer;

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getAppkey() {
        return mAppkey;
    }

    public void setAppkey(String appkey) {
        mAppkey = appkey;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getVer() {
        return mVer;
    }

    public void setVer(String ver) {
        mVer = ver;
    }
}
