/*
 * Thin static wrapper over TTAdSdk: init starts the SDK with the application context and a config
 * carrying only the app id; get returns the SDK's ad manager.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条(穿山甲)广告SDK的初始化与TTAdManager的获取
 */
public class WLHTTAdManagerHolder {

    private WLHTTAdManagerHolder() {
    }

    /**
     * Starts the Pangle SDK with the app id.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(appId).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
