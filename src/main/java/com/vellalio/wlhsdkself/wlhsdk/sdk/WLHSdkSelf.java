/*
 * Serves as the static entry point of the SDK, holding the context, configuration, credentials and
 * pay listener in static fields. init must come first: it stores the keys and config, logs missing
 * settings, starts UMeng when an id is given, sets up account handling and registers config
 * callbacks. initAd reads the context and config stored by init and initializes the TT and GDT ad
 * SDKs whose ids are non-empty. It then starts three services on a background thread. Other
 * classes read the stored values through the getters; for example, RequestUtils uses getAppSecret
 * when encrypting.
 */
package com.vellalio.wlhsdkself.wlhsdk.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.vellalio.wlhsdkself.business.OnPayListener;
import com.vellalio.wlhsdkself.business.WLHConfigSwitchCallbackListener;
import com.vellalio.wlhsdkself.business.WLHConfigValueCallbackListener;
import com.vellalio.wlhsdkself.business.config.WLHSelfConfig;
import com.vellalio.wlhsdkself.business.service.WLHAppStateService;
import com.vellalio.wlhsdkself.business.service.WLHCountdownRewardService;
import com.vellalio.wlhsdkself.business.service.WLHVerificationService;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHTTAdManagerHolder;
import com.vellalio.wlhsdkself.common.utils.UMengUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHCheckUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.qq.e.comm.managers.GDTADManager;

/**
 * WLHSdk 总入口
 * 说明：初始化Api、初始化SDK
 */
public class WLHSdkSelf {
    private WLHSdkSelf() {
    }

    /**
     * Set by init, then reused by initAd and by the thread that starts the services.
     */
    private static Context mContext;
    private static OnPayListener mOnPayListener;
    /**
     * Null until init runs; initAd dereferences it, so initAd must not be called before init.
     */
    private static WLHSelfConfig wlhSelfConfig;

    /**
     * With empty-string defaults, the getters return "" rather than null before init.
     */
    private static String appKey = "";
    private static String appSecret = "";
    private static String baseUrl = "";

    /**
     * 获取appKey
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 获取appSecret
     */
    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * 获取baseUrl
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 初始化
     *
     * @param wlhSelfConfig 配置
     */
    public static void init(Context context, WLHSelfConfig wlhSelfConfig) {
        // appKey, appSecret and baseUrl are stored before checkConfig runs. checkConfig only logs
        // missing fields and never throws, so init continues even with empty values.
        appKey = wlhSelfConfig.getAppKey();
        appSecret = wlhSelfConfig.getAppSecret();
        baseUrl = wlhSelfConfig.getBaseUrl();
        mContext = context;
        WLHSdkSelf.wlhSelfConfig = wlhSelfConfig;
        WLHCheckUtils.checkConfig(wlhSelfConfig);

        // UMeng is skipped when the id is null or empty, a case checkConfig has already logged.
        if (!TextUtils.isEmpty(wlhSelfConfig.getUMengAppId())) {
            UMengUtils.initUMeng(wlhSelfConfig.getUMengAppId());
        }

        // Runs after mContext is assigned, so the account helper receives the stored context.
        WLHAccountUtils.init(mContext, wlhSelfConfig);

        initConfig();
    }

    /**
     * 初始化配置表
     */
    private static void initConfig() {
        // 配置表开关相关的回调
        WLHConfigUtils.configSwitch(new WLHConfigSwitchCallbackListener() {
            @Override
            public void onConfigSwitch(String sValue) {}
        });
        // 配置表值相关的回调
        WLHConfigUtils.configValue(new WLHConfigValueCallbackListener() {
            @Override
            public void onConfigValue(String sValue) {
            }
        });
    }

    /**
     * 初始化广告
     */
    public static void initAd() {
        // 头条sdk初始化
        if (!TextUtils.isEmpty(wlhSelfConfig.getTTAppId())) {
            WLHTTAdManagerHolder.init(mContext, wlhSelfConfig.getTTAppId());
        }

        // 广点通sdk初始化
        if (!TextUtils.isEmpty(wlhSelfConfig.getGDTAppId())) {
            GDTADManager.getInstance().initWith(mContext, wlhSelfConfig.getGDTAppId());
        }

        // 开启服务
        startService(mContext);
    }

    /**
     * 开启日志
     */
    public static void openLog() {
        WLHLogUtils.openLog();
    }

    /**
     * 设置支付回调
     */
    public static void setOnPayListener(OnPayListener tOnPayListener) {
        mOnPayListener = tOnPayListener;
    }

    /**
     * Returns null until setOnPayListener has been called.
     */
    public static OnPayListener getOnPayListener() {
        return mOnPayListener;
    }

    /**
     * The new thread waits 1 * 1000l = 1000 ms, then starts WLHCountdownRewardService,
     * WLHAppStateService and WLHVerificationService in that order; if it is interrupted while
     * sleeping, none of them is started.
     */
    private static void startService(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1 * 1000l);
                    context.startService(new Intent(context, WLHCountdownRewardService.class));
                    context.startService(new Intent(context, WLHAppStateService.class));
                    context.startService(new Intent(context, WLHVerificationService.class));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
