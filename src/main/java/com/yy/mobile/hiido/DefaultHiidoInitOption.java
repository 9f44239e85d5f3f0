/*
 * Default flavor hooks for starting the statistics SDK. registerLifeCycle hooks the whole
 * application, so every activity's resume and pause are reported to HiidoSDK. setHostApp leaves
 * the SDK's host setting alone.
 */
package com.yy.mobile.hiido;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.hiidostatis.api.HiidoSDK;

public class DefaultHiidoInitOption implements SpdtHiidoInitOption {

    /**
     * Reports each activity's resume and pause to the statistics SDK.
     */
    @Override
    public void registerLifeCycle(Context context) {
        // No field holds the callbacks, so they can't be unregistered here, and a second
        // registerLifeCycle call would report each resume and pause twice.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The page key is the activity's fully qualified class name; HiidoManagerTest
                // waits for exactly that as the page value.
                HiidoSDK.instance().onResume(activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                HiidoSDK.instance().onPause(activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Only flavors that live inside another app have a host app to set; this one has none.
     */
    @Override
    public void setHostApp() {
    }
}
