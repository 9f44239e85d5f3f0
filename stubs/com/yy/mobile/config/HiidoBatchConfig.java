package com.yy.mobile.config;

/**
 * Stand-in for the config-center entry that turns batched statistics on.
 */
public class HiidoBatchConfig {

    private volatile boolean mEnableBatch;

    public boolean getEnableBatch() {
        return mEnableBatch;
    }

    public void setEnableBatch(boolean enableBatch) {
        mEnableBatch = enableBatch;
    }
}
