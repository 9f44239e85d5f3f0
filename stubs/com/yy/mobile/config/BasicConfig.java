package com.yy.mobile.config;

/**
 * Stand-in for the host's basic config: whether the host app is a debuggable build.
 */
public final class BasicConfig {

    private static final BasicConfig sInstance = new BasicConfig();

    private volatile boolean mDebuggable;

    public static BasicConfig getInstance() {
        return sInstance;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public void setDebuggable(boolean debuggable) {
        mDebuggable = debuggable;
    }
}
