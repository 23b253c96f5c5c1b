/*
 * Stores two splash ad slot codes in static fields and starts the splash ad service, which can
 * read them through the getters. startBackgroundSplash assigns both codes before starting the
 * service, and the getters return null until it has been called.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.content.Intent;

import com.vellalio.wlhsdkself.business.service.WLHSplashAdService;

public class WLHSplashAdUtils {
    private static String TtCode;//穿山甲开屏代码位
    private static String GdtCode;//广点通开屏代码位

    private WLHSplashAdUtils() {

    }

    public static String getTtCode() {
        return TtCode;
    }

    public static String getGdtCode() {
        return GdtCode;
    }

    public static void startBackgroundSplash(Context context, String TtCode, String GdtCode) {
        WLHSplashAdUtils.TtCode = TtCode;
        WLHSplashAdUtils.GdtCode = GdtCode;
        context.startService(new Intent(context, WLHSplashAdService.class));
    }
}
