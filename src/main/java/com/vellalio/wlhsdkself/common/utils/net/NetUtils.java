/*
 * Tells whether the device currently has a connected active network, via ConnectivityManager.
 */
package com.vellalio.wlhsdkself.common.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 功能描述:网络状态工具类
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * @return true when a network is connected
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline instead of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting returns false.
        return info != null && info.isConnected();
    }
}
