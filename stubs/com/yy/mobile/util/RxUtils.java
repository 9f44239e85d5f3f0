package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the host's rx helpers: an error consumer that logs.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static Consumer<Throwable> errorConsumer(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.error(tag, throwable);
            }
        };
    }
}
