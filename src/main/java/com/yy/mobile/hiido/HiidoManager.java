/*
 * Starts the statistics SDK and reports push-component quality events through it. initHiido builds
 * a uid listener backed by YYStore and picks the test server only in debuggable builds. It passes
 * these to HiidoStatisticHelper.initHiidoSdk, then registers lifecycle tracking through Spdt.
 */
package com.yy.mobile.hiido;

import android.annotation.SuppressLint;
import android.content.Context;

import com.teldafen.mobile.spdt.Spdt;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.OnStatisListener;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.uniondif.AppIdConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

public class HiidoManager {


    public static void initHiido(Context context) {
        MLog.info("HiidoManager", "initHiido");
        OnStatisListener statisListener = new OnStatisListener() {
            @Override
            public long getCurrentUid() {
                // Reports 0 while the store has no state.
                long uid = 0;
                if (YYStore.INSTANCE.getState() != null) {
                    uid = YYStore.INSTANCE.getState().getCurrentUid();
                    MLog.info("HiidoManager", "currentUid value is " + uid);
                }
                MLog.info("HiidoManager", "get uid =" + uid);
                return uid;
            }
        };
        boolean useTestServer = false;
        if (BasicConfig.getInstance().isDebuggable()) {
            // A missing setting counts as 1. Only a stored value of 2 selects the test server, and
            // release builds never pass one.
            int hiidoSetting = CommonPref.instance().getInt("HIIDO_ENV_SETTINGS_PREF_KEY", 1);
            useTestServer = hiidoSetting == 2;
        }

        if (null != YYActivityManager.INSTANCE.getApplication()) {
            // When an Application is available, it replaces the caller's context for both the SDK
            // start and the lifecycle registration below.
            context = YYActivityManager.INSTANCE.getApplication();
        }
        MLog.info("HiidoManager", "useTestServer:" + useTestServer);
        // Missing app ids give an empty app key. Crash monitoring is off, and no act-addition
        // listener is passed.
        HiidoStatisticHelper.initHiidoSdk(context, statisListener, null,
                useTestServer ? HiidoStatisticHelper.STATISTIC_HIIDO_TEST_SERVER : null, AppMetaDataUtil.getChannelID(context), false, AppIdConfig.INSTANCE.getAppIds() == null ? "" : AppIdConfig.INSTANCE.getAppIds().getHiidoAppKey());

        SpdtHiidoInitOption hiidoInitOption = Spdt.of(SpdtHiidoInitOption.class);
        // Lifecycle registration is skipped when Spdt.of returns null.
        if (hiidoInitOption != null) {
            hiidoInitOption.registerLifeCycle(context);
        }
    }

    @SuppressLint("CheckResult")
    public static void pilingHiidoStatisticContent(String event, String msg) {
        MLog.info("HiidoManager", "PilingHiidoStatistic Event：%s, Msg:%s", event, msg);
        StatisContent statisContent = new StatisContent();
        // Each report carries a fixed topic plus the caller's event and msg, and is sent under a
        // fixed act name.
        statisContent.put("topic", "pushComponent");
        statisContent.put("event", event);
        statisContent.put("msg", msg);
        HiidoSDK.instance().reportStatisticContent("mbsdkquality", statisContent);
    }

}
