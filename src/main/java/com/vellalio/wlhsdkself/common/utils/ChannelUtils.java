/*
 * Reads the app's channel id from the manifest meta-data key UMENG_CHANNEL through the application
 * held by BaseApplication, logs a failed package lookup and falls back to an empty string.
 */
package com.vellalio.wlhsdkself.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

/**
 * 功能描述:渠道工具类。渠道号写在AndroidManifest的meta-data "UMENG_CHANNEL"中(友盟也读取它)。
 */
public class ChannelUtils {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private ChannelUtils() {
    }

    /**
     * @return the channel named in the manifest, or "" when it names none
     */
    public static String getChannelId() {
        BaseApplication app = BaseApplication.getBaseApplication();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // Meta-data values need not be Strings (a numeric value comes back as a number), so
            // String.valueOf turns it into text; a missing bundle or key falls through to the
            // empty result.
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            WLHLogUtils.d(e.toString());
        }
        return "";
    }
}
