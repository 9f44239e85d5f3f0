package com.yy.mobile.http;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the host's http disk cache: the folder of a named cache.
 */
public final class DiskCache {

    private DiskCache() {
    }

    public static File getCacheDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
