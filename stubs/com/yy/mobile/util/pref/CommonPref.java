package com.yy.mobile.util.pref;

import android.preference.PreferenceManager;

import com.yy.mobile.util.activity.YYActivityManager;

/**
 * Stand-in for the host's preferences: the default SharedPreferences of YYActivityManager's
 * application.
 */
public final class CommonPref {

    private static final CommonPref sInstance = new CommonPref();

    public static CommonPref instance() {
        return sInstance;
    }

    public int getInt(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(YYActivityManager.INSTANCE.getApplication())
                .getInt(key, defaultValue);
    }
}
