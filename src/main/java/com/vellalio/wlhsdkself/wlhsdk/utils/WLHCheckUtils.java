/*
 * Validates SDK setup in two ways. checkConfig only logs each missing config field through
 * WLHLogUtils.d, which prints nothing unless openLog was called, while check(msg) always throws
 * IllegalArgumentException and check(context, msg) throws unless the context is an Application.
 */
package com.vellalio.wlhsdkself.wlhsdk.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.vellalio.wlhsdkself.business.config.WLHSelfConfig;

/**
 * <p>说明: 校验工具类
 */
public class WLHCheckUtils {
    private WLHCheckUtils() {
    }

    public static void checkConfig(WLHSelfConfig wlhSelfConfig) {
        if (TextUtils.isEmpty(wlhSelfConfig.getBaseUrl())) {
            WLHLogUtils.d("baseUrl is null");
        }
        if (TextUtils.isEmpty(wlhSelfConfig.getSeverVersionCode())) {
            WLHLogUtils.d("severVersionCode is null");
        }

        if (TextUtils.isEmpty(wlhSelfConfig.getWxAppId())) {
            WLHLogUtils.d("wxAppId is null");
        }
        if (TextUtils.isEmpty(wlhSelfConfig.getUMengAppId())) {
            WLHLogUtils.d("uMengAppId is null");
        }
    }

    public static void check(String msg) {
        throwException(msg);
    }

    private static void throwException(String msg) {
        throw new IllegalArgumentException(msg);
    }

    /**
     * A null context also throws, because instanceof is false for null.
     */
    public static void check(Context context, String msg) {
        if (!(context instanceof Application)) {
            throwException(msg);
        }
    }
}
