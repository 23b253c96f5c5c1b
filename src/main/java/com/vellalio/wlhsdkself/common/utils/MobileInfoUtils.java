/*
 * Gathers device and network facts from system services through the application from
 * BaseApplication: an identifier (IMEI, else ANDROID_ID), the Wi-Fi MAC and SSID, the SIM
 * operator, and a coarse connection class. Most getters turn a missing service, a null answer or a
 * refused permission into an empty string instead of failing. getNetworkState folds the active
 * connection's transport and radio subtype into the NETWORK_* codes.
 */
package com.vellalio.wlhsdkself.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vellalio.wlhsdkself.common.base.BaseApplication;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 功能描述:设备信息。Every value the system refuses (no permission, no SIM, no Wi-Fi) comes back as "".
 */
public class MobileInfoUtils {

    /**
     * Values of getNetworkState().
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /**
     * NETWORK_MOBILE is also the catch-all: non-Wi-Fi, non-cellular transports and cellular
     * subtypes not listed below end up here.
     */
    public static final int NETWORK_MOBILE = 5;

    private MobileInfoUtils() {
    }

    /**
     * Every service lookup goes through the application object, so no screen context is needed.
     */
    private static Context context() {
        return BaseApplication.getBaseApplication();
    }

    /**
     * 设备唯一标识: the IMEI when the phone grants it, else ANDROID_ID.
     */
    public static String getDeviceId() {
        // An empty IMEI (no telephony, no permission, or a null answer) selects ANDROID_ID
        // instead.
        String deviceId = getIMEI();
        return TextUtils.isEmpty(deviceId) ? getAndroidId() : deviceId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null on devices without telephony; getDeviceId throws SecurityException
            // without the phone-state permission, caught below.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * @return the Wi-Fi MAC address as "aa:bb:cc:dd:ee:ff"
     */
    public static String getMac() {
        try {
            // Only the interface named wlan0 counts; if there is none, the loop ends and the empty
            // string is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x on a Byte prints two lowercase hex digits of its unsigned value, so 10
                    // gives "0a" and -1 gives "ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * @return the name of the connected Wi-Fi, without quotes
     */
    public static String getSSID() {
        try {
            // When valid UTF-8, the SSID comes wrapped in double quotes, which the replace strips.
            WifiManager wm = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            // UNKNOWN_SSID is what the system reports when not connected or when location access
            // is lacking, and it is treated as no network.
            if (info == null || info.getSSID() == null || info.getSSID().equals(WifiManager.UNKNOWN_SSID)) {
                return "";
            }
            return info.getSSID().replace("\"", "");
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * @return one of NETWORK_NONE, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_MOBILE
     */
    public static int getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any other transport, for example Ethernet, is reported as NETWORK_MOBILE rather than
        // getting its own code.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // The radio subtype picks the generation: HSDPA gives NETWORK_3G, LTE gives NETWORK_4G,
        // and newer or unknown subtypes take the default.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /**
     * @return the SIM operator's name, e.g. "中国移动"
     */
    public static String getOperatorName() {
        // With no SIM the system name is empty; a missing service or a null name also yields the
        // empty string.
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
