/*
 * Tests HiidoManager and HiidoStatisticHelper against HiidoSDK. The launch report must carry the
 * host's version, channel, app id and current uid, and activity lifecycle events must become
 * resume and pause reports. The test server is used only when debuggable with the preference at 2.
 * Quality events are reported, and the input test server comes from a cache file. The AB group
 * follows the batching config.
 */
package com.yy.mobile.hiido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.example.configcenter.Publess;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.HiidoBatchConfig;
import com.yy.mobile.uniondif.AppIdConfig;
import com.yy.mobile.util.activity.YYActivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HiidoManagerTest {

    /**
     * One SDK instance is shared by all tests; reports are checked through its getSent list.
     */
    private final HiidoSDK sdk = HiidoSDK.instance();
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        YYActivityManager.INSTANCE.setApplication(application);
        // The app id key every test uses; the launch report must carry it as both appid and
        // appkey.
        AppIdConfig.INSTANCE.setAppIds(new AppIdConfig.AppIds("hiido-key"));
        // Non-debuggable by default, so there is no test server unless a test turns debugging on.
        BasicConfig.getInstance().setDebuggable(false);
        // Reports from an earlier test are dropped; ones still in flight can arrive later, which
        // is why awaitSent matches on content.
        sdk.getSent().clear();
    }

    @Test
    public void initHiidoLaunchesTheSdkWithTheHostsSettings() throws InterruptedException {
        PackageInfo packageInfo = shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName());
        packageInfo.versionName = "7.1.0";
        packageInfo.applicationInfo.metaData = new Bundle();
        packageInfo.applicationInfo.metaData.putString("channel", "official");
        // The uid reaches the launch report from the store, as the string "1001".
        YYStore.INSTANCE.dispatch(new YYState_CurrentUidAction(1001L));

        // This also registers the lifecycle hooks, which is why the activity below produces resume
        // and pause reports.
        HiidoManager.initHiido(application);

        assertTrue(sdk.getOptions().getTaskExecutor() instanceof HiidoExecutor);
        StatisContent launch = awaitSent("launch", "ver", "7.1.0");
        assertEquals("hiido-key", launch.get("appid"));
        assertEquals("hiido-key", launch.get("appkey"));
        assertEquals("official", launch.get("from"));
        assertEquals("1001", launch.get("uid"));

        // setup() resumes the activity, then pause() pauses it; each must produce a report with
        // the class name as the page.
        Robolectric.buildActivity(Activity.class).setup().pause();
        awaitSent("resume", "page", Activity.class.getName());
        awaitSent("pause", "page", Activity.class.getName());
    }

    @Test
    public void testServerOnlyWhenDebuggableAndPrefIsTwo() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putInt("HIIDO_ENV_SETTINGS_PREF_KEY", 2).commit();
        HiidoManager.initHiido(application);
        // Preference 2 alone is not enough while the app is not debuggable.
        assertNull(sdk.getOptions().testServer);

        BasicConfig.getInstance().setDebuggable(true);
        HiidoManager.initHiido(application);
        assertEquals(HiidoStatisticHelper.STATISTIC_HIIDO_TEST_SERVER, sdk.getOptions().testServer);
        // Debuggable with preference 2 gives the test server and turns SDK logging on.
        assertTrue(sdk.getOptions().isLogOn);

        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putInt("HIIDO_ENV_SETTINGS_PREF_KEY", 1).commit();
        HiidoManager.initHiido(application);
        assertNull(sdk.getOptions().testServer);
        // Any other value, here 1, clears the test server and logging even when debuggable.
        assertFalse(sdk.getOptions().isLogOn);

        AppIdConfig.INSTANCE.setAppIds(null);
        HiidoManager.initHiido(application);
        // With no app ids set, initHiido still starts the SDK and sends a launch report.
        awaitSent("launch", "appkey", "");
    }

    @Test
    public void pilingReportsMbsdkquality() throws InterruptedException {
        HiidoManager.initHiido(application);

        HiidoManager.pilingHiidoStatisticContent("connect", "timeout");

        StatisContent report = awaitSent("mbsdkquality", "event", "connect");
        // The event name goes under event and the message under msg, with the topic fixed to
        // pushComponent.
        assertEquals("pushComponent", report.get("topic"));
        assertEquals("timeout", report.get("msg"));
    }

    @Test
    public void inputTestServerIsReadFromTheSettingsCache() throws IOException {
        File settings = new File(application.getCacheDir(), "yymobile/hiido_statistic_settings");
        settings.mkdirs();
        // The cache file yymobile/hiido_statistic_settings/<name> holds the server address as
        // plain text.
        Files.write(new File(settings, "server").toPath(), "http://test.local/c.gif".getBytes(StandardCharsets.UTF_8));

        assertEquals("http://test.local/c.gif", HiidoStatisticHelper.getHiidoStatisticInputTestServer(application, "server"));
        // A name never written gives null.
        assertNull(HiidoStatisticHelper.getHiidoStatisticInputTestServer(application, "never-stored"));
    }

    @Test
    public void abGroupFollowsBatching() {
        HiidoBatchConfig config = Publess.of(HiidoBatchConfig.class).pull().blockingGet();

        // Changing this config and re-running initHiidoAbTest moves the AB key between group 2,
        // with batching on, and group 1, with it off.
        config.setEnableBatch(true);
        HiidoStatisticHelper.initHiidoAbTest();
        assertEquals("2", sdk.getABTest().get("hiido_and_teldafen_newpackermodule"));

        config.setEnableBatch(false);
        HiidoStatisticHelper.initHiidoAbTest();
        assertEquals("1", sdk.getABTest().get("hiido_and_teldafen_newpackermodule"));
    }

    /**
     * The first report of act whose key holds value: reports of earlier tests may still arrive.
     */
    private StatisContent awaitSent(String act, String key, String value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (StatisContent report : sdk.getSent()) {
                // A report matches on its act and on one key only, so any other fields are checked
                // by the caller.
                if (act.equals(report.get("act")) && value.equals(report.get(key))) {
                    return report;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("never sent: " + act + " with " + key + "=" + value);
    }
}
