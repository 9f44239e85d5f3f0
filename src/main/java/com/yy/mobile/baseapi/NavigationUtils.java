/*
 * Wraps ActivityCompat activity launches so that any Throwable thrown while starting an activity
 * is caught and logged through MLog rather than reaching the caller. All four helpers pass null
 * options, so no transition bundle is applied.
 */
package com.yy.mobile.baseapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.yy.mobile.util.log.MLog;

public class NavigationUtils {

    public static void slideStartActivity(Context context, Intent intent) {
        try {
            ActivityCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!" , e);
        }

    }

    public static void slideStartLiveTemplateActivity(Context context, Intent intent) {
        try {
            ActivityCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!" , e);
        }
    }

    /**
     * The context must be an Activity, because it is cast for startActivityForResult. The cast
     * sits inside the try, so a ClassCastException from another kind of Context is caught and
     * logged like any other launch failure.
     */
    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        try {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!" , e);
        }
    }

    public static void fadeStartActivity(Context context, Intent intent) {
        try {
            // The cast to Activity happens inside the try, so a non-Activity context ends in a
            // logged ClassCastException and no launch.
            ActivityCompat.startActivity((Activity) context, intent, null);
        }  catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!" , e);
        }
    }

}
