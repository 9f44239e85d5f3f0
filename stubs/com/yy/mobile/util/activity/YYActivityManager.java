package com.yy.mobile.util.activity;

import android.app.Application;

/**
 * Stand-in for the host's activity manager: holds the application the host sets.
 */
public final class YYActivityManager {

    public static final YYActivityManager INSTANCE = new YYActivityManager();

    private volatile Application mApplication;

    public Application getApplication() {
        return mApplication;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }
}
