package com.yy.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the host's common helpers: a date format for a pattern.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
