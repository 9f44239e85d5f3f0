/*
 * Configures and starts the statistics SDK, and sets an A/B test group from remote config.
 * initHiidoSdk fills SDK options and a StatisOption, installs a new HiidoExecutor, applies the
 * options and then launches with the app key and uid listener. Any failure there is logged, not
 * thrown. getHiidoStatisticInputTestServer reads a stored string from a disk cache.
 */
package com.yy.mobile.hiido;

import android.content.Context;

import com.example.configcenter.Publess;
import com.teldafen.mobile.spdt.Spdt;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.OnStatisListener;
import com.yy.hiidostatis.api.StatisLogWriter;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.mobile.cache.StringDiskCache;
import com.yy.mobile.config.HiidoBatchConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class HiidoStatisticHelper {

    public static String getHiidoStatisticInputTestServer(Context context, String key) {
        // The cache is opened in a fixed subfolder of the app cache directory on each call, with
        // 1000 as the size argument.
        StringDiskCache cache = StringDiskCache.openCache(DiskCache.getCacheDir(context
                .getApplicationContext(), "yymobile" + File.separator
                + "hiido_statistic_settings"), 1000);
        String hiidoServer = null;
        try {
            hiidoServer = cache.getRaw(key);
            MLog.verbose("HostDiskCacheHelper", "[getHiidoStatisticInputTestServer] key=" + key + " ,value=" + hiidoServer);
        } catch (IOException e) {
            MLog.verbose("HostDiskCacheHelper", "getHiidoStatisticInputTestServer error = " + e);
        }
        // Returns null when the read throws IOException, which is only logged.
        return hiidoServer;
    }


    /**
     * the format is http://datatest.hiido.com/c.gif
     */
    public static String STATISTIC_HIIDO_TEST_SERVER = "http://datatest.hiido.com/c.gif";

    public static void initHiidoSdk(Context context, OnStatisListener statisListener, ActAdditionListener additionListener,
                                    String testServer, String from, boolean openCrashMonitor, String appkey) {
        try {
            HiidoSDK.Options options = new HiidoSDK.Options();
            // With a test server, the send threshold drops to 0 and SDK logging is turned on. The
            // installed writer asks for debug output but discards each message.
            if (!StringUtils.isEmpty(testServer)) {
                options.behaviorSendThreshold = 0;
                options.testServer = testServer;
                options.isLogOn = true;
                HiidoSDK.instance().setLogWriter(new StatisLogWriter() {
                    @Override
                    public boolean outputDebug() {
                        return true;
                    }

                    @Override
                    public void write(int level, String msg) {
                    }
                });
            }

            StatisOption statisOption = new StatisOption();
            options.isOpenCrashMonitor = openCrashMonitor;
            // The same key is used as both the app id and the app key.
            statisOption.setAppId(appkey);
            statisOption.setAppkey(appkey);

            // An empty source falls back to the channel ID from AppMetaDataUtil.
            if (!StringUtils.isEmpty(from)) {
                statisOption.setFrom(from);
            } else {
                statisOption.setFrom(AppMetaDataUtil.getChannelID(context));
            }

            statisOption.setVer(VersionUtil.getLocalVer(context).getOriginalVersion());
            options.isNewMac = false;
            // A new executor is made on each call, so each initialization gets its own slot limit
            // and waiting list.
            options.setTaskExecutor(new HiidoExecutor());
            HiidoSDK.instance().setOptions(options);
            SpdtHiidoInitOption hiidoInitOption = Spdt.of(SpdtHiidoInitOption.class);
            if (hiidoInitOption != null) {
                hiidoInitOption.setHostApp();
            }

            if (additionListener != null) {
                HiidoSDK.instance().addActAdditionListener(additionListener);
            }

            // The launch comes last, after the options and any addition listener are in place.
            HiidoSDK.instance().appStartLaunchWithAppKey(context, statisOption, statisListener);

        } catch (Throwable t) {
            // Any Throwable is swallowed here, so a failed start never reaches the caller.
            MLog.error("HiidoSDK", t);
        }
    }


    public static void initHiidoAbTest() {
        // Runs once the config pull completes. If the pull fails, the error goes to the shared
        // error consumer and setABTest is not called.
        Publess.of(HiidoBatchConfig.class)
                .pull().subscribe(new Consumer<HiidoBatchConfig>() {
            @Override
            public void accept(HiidoBatchConfig hiidoBatchConfig) throws Exception {
                MLog.info("HiidoStatisticHelper", "HiidoBatchConfig = " + hiidoBatchConfig.getEnableBatch());

                HashMap<String, String> expIdToGroupIdMap = new HashMap<String, String>();
                // When batching is enabled the experiment maps to group 2; when it is disabled, to
                // group 1.
                if (hiidoBatchConfig.getEnableBatch()) {
                    expIdToGroupIdMap.put("hiido_and_teldafen_newpackermodule", "2");
                } else {
                    expIdToGroupIdMap.put("hiido_and_teldafen_newpackermodule", "1");
                }
                HiidoSDK.instance().setABTest(expIdToGroupIdMap);
            }
        }, RxUtils.errorConsumer("HiidoStatisticHelper"));


    }
}
