/*
 * Checks that each NavigationUtils launcher hands its intent unchanged to the activity it is
 * given. It also checks that the for-result launcher keeps the request code. Called with a
 * non-activity context, that launcher must log the failure instead of throwing.
 */
package com.yy.mobile.baseapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationUtilsTest {

    @Test
    public void launchersStartTheIntentFromAnActivity() {
        // setup() takes the activity through create, start and resume, so its shadow records the
        // intents it starts.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);

        NavigationUtils.slideStartActivity(activity, new Intent("slide"));
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // launcher just called.
        assertEquals("slide", shadowActivity.getNextStartedActivity().getAction());
        NavigationUtils.slideStartLiveTemplateActivity(activity, new Intent("live"));
        assertEquals("live", shadowActivity.getNextStartedActivity().getAction());
        NavigationUtils.fadeStartActivity(activity, new Intent("fade"));
        assertEquals("fade", shadowActivity.getNextStartedActivity().getAction());
        NavigationUtils.slideStartActivityForResult(activity, new Intent("result"), 7);
        ShadowActivity.IntentForResult forResult = shadowActivity.getNextStartedActivityForResult();
        assertEquals("result", forResult.intent.getAction());
        assertEquals(7, forResult.requestCode);
    }

    @Test
    public void forResultFromAPlainContextIsLoggedNotThrown() {
        Application application = RuntimeEnvironment.getApplication();

        // An Application is not an activity, so the for-result launcher fails on a cast; the test
        // expects the ClassCastException to be caught.
        NavigationUtils.slideStartActivityForResult(application, new Intent("result"), 7);

        assertNull(shadowOf(application).getNextStartedActivity());
        // The log message must carry both the marker text and the exception's class name.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("[start activity exception]")
                && log.msg.contains(ClassCastException.class.getName())));
    }
}
