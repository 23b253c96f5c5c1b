/*
 * Logs under the tag "wlh", but only after openLog has switched logging on.
 */
package com.vellalio.wlhsdkself.wlhsdk.utils;

import android.util.Log;

/**
 * <p>说明: 日志工具类
 */
public class WLHLogUtils {
    private static String TAG = "wlh";
    /**
     * Starts false, and no method here turns logging off again.
     */
    private static boolean isDeBug;

    public static void d(String msg){
        if (isDeBug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg, Throwable throwable) {
        if (isDeBug) {
            Log.e(TAG, msg, throwable);
        }
    }

    public static void openLog() {
        isDeBug = true;
    }
}
