package com.yy.mobile.uniondif;

/**
 * Stand-in for the host's app id config: the ids the host sets, null until then.
 */
public final class AppIdConfig {

    public static final AppIdConfig INSTANCE = new AppIdConfig();

    private volatile AppIds mAppIds;

    public AppIds getAppIds() {
        return mAppIds;
    }

    public void setAppIds(AppIds appIds) {
        mAppIds = appIds;
    }

    public static final class AppIds {

        private final String mHiidoAppKey;

        public AppIds(String hiidoAppKey) {
            mHiidoAppKey = hiidoAppKey;
        }

        public String getHiidoAppKey() {
            return mHiidoAppKey;
        }
    }
}
