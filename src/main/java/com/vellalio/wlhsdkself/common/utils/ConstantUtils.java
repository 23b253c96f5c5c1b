package com.vellalio.wlhsdkself.common.utils;

import android.content.pm.ApplicationInfo;

import com.vellalio.wlhsdkself.common.base.BaseApplication;

/**
 * 功能描述:应用常量工具类
 */
public class ConstantUtils {

    private ConstantUtils() {
    }

    /**
     * @return true when the app is built debuggable (android:debuggable)
     */
    public static boolean isAppDebug() {
        ApplicationInfo info = BaseApplication.getBaseApplication().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
