/*
 * Stateless helpers that copy text to the clipboard with a toast, format countdowns and
 * timestamps, and convert dp to pixels.
 */
package com.vellalio.wlhsdkself.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能描述:通用工具类
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 复制文本到剪贴板并提示
     */
    public static void manageCopy(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtils.show(context, "复制成功");
    }

    /**
     * 倒计时文字: 90 → "01:30", 3725 → "01:02:05"
     */
    public static String getTimerString(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        // Hours show only when a full hour is present, so 3599 stays "59:59" and never becomes
        // "00:59:59".
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 毫秒时间戳按pattern格式化，如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToString(long millis, String pattern) {
        // A fresh SimpleDateFormat per call avoids sharing that class, which is not thread-safe;
        // it formats in the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
