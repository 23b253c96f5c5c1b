package com.vellalio.wlhsdkself.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 功能描述:Toast工具类
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast. Must run on a thread with a Looper (the main thread, usually).
     */
    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
