package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the host's version helper: the package's versionName.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    public static Ver getLocalVer(Context context) {
        try {
            return new Ver(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new Ver(null);
        }
    }

    public static final class Ver {

        private final String mOriginalVersion;

        Ver(String originalVersion) {
            mOriginalVersion = originalVersion;
        }

        public String getOriginalVersion() {
            return mOriginalVersion;
        }
    }
}
