/*
 * Keeps process-wide request settings in static fields: the server URL, the API service class and
 * the common parameters, stored as one JSON string. init sets the URL and the service class, and
 * initB(NetworkConfig) builds the common parameters from the config, SDK constants and device
 * identifiers. Every setter and setValue overload parses the stored string, changes one key and
 * serializes it back, so they all need initB to have run first. RequestUtils.RequestBuilder reads
 * getB() and embeds a copy of these parameters under "b" in each request body.
 */
package com.vellalio.wlhsdkself.network;

import android.os.Build;
import android.text.TextUtils;

import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.common.utils.ConstantUtils;
import com.vellalio.wlhsdkself.common.utils.MobileInfoUtils;
import com.vellalio.wlhsdkself.wlhsdk.constants.WLHConstants;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具类
 */

public class NetworkUtils {

    /**
     * 请求接口地址
     */
    private static String SERVER = "https://server.example/";
    /**
     * 固定参数
     */
    private static String commonParams;

    /**
     * api接口服务
     */
    private static Class<? extends BaseApiService> apiService;

    /**
     * 获取api接口服务
     */
    public static Class<? extends BaseApiService> getApiService() {
        return apiService;
    }

    /**
     * 获取固定参数 b
     */
    public static String getB() {
        // Returns JSON text, or null before initB runs; each RequestBuilder parses its own copy,
        // so later changes here don't reach builders already created.
        return commonParams;
    }


    /**
     * 获取request地址
     */
    public static String getServer() {
        return SERVER;
    }

    /**
     * 初始化
     *
     * @param SERVER        请求地址
     * @param apiService    api接口服务
     */
    public static void init(String SERVER, Class<? extends BaseApiService> apiService) {
        // The class prefix is needed because the parameters shadow the static fields of the same
        // names; without it only the parameters would change.
        NetworkUtils.SERVER = SERVER;
        NetworkUtils.apiService = apiService;
    }

    /**
     * 初始化声明
     * @param customKey         用户唯一标识
     * @param cpVersion         app的版本号
     * @param channelId         渠道id
     * @param hardwareCode      设备识别码
     */
    private static void initB( String customKey, String cpVersion, String channelId, String hardwareCode) {
        // Starts from a new object, so a second call replaces the whole parameter set and drops
        // any keys added earlier through setValue or the setters.
        JSONObject b = new JSONObject();
        try {
            b.put("os", "100");// 操作系统
            // customKey is left out when null or empty, while the other three arguments are put as
            // given.
            if (!TextUtils.isEmpty(customKey)) {
                b.put("customKey", customKey);  // 用户唯一标识
            }
            b.put("sdkVersion", WLHConstants.WLH_SDK_VERSION);// sdk 版本号
            b.put("cpVersion", cpVersion);     // app的版本号
            b.put("channelId", channelId);     // 渠道id
            b.put("hardwareCode", hardwareCode);//设备识别码
            // appKey is added only when ConstantUtils.isAppDebug returns true.
            if (ConstantUtils.isAppDebug())
                b.put("appKey", WLHSdkSelf.getAppKey());
            // Assigned only after every put succeeded; if one throws, commonParams keeps its
            // previous value.
            commonParams = b.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置渠道
     *
     * @param channelId
     */
    public static void setChannelId(String channelId) {
        try {
            // Parses the current string, replaces one key and reserializes it, the pattern every
            // setter below repeats; a JSONException leaves commonParams unchanged.
            JSONObject b = new JSONObject(commonParams);
            b.put("channelId", channelId);     // 渠道id
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置版本号
     *
     * @param cpVersion
     */
    public static void setCpVersion(String cpVersion) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put("cpVersion", cpVersion);     // app的版本号
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用户识别码
     *
     * @param customKey
     */
    public static void setCustomKey(String customKey) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put("customKey", customKey);     // 用户唯一标识
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设备码
     *
     * @param hardwareCode
     */
    public static void setHardwareCode(String hardwareCode) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put("hardwareCode", hardwareCode);     // 设备识别码
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置操作系统信息
     *
     * @param os
     */
    public static void setOS(String os) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put("os", os);     // 操作系统
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the URL; apiService keeps whatever init set.
     */
    public static void setServer(String SERVER) {
        NetworkUtils.SERVER = SERVER;
    }

    public static void setValue(String name, boolean value) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put(name, value);
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONObject.put rejects NaN and infinite doubles with a JSONException, so such a value leaves
     * commonParams as it was.
     */
    public static void setValue(String name, double value) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put(name, value);
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setValue(String name, int value) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put(name, value);
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * initB(String...) replaces the whole object, so it must run before the setValue calls below,
     * or the extra keys they add would be lost.
     */
    public static void initB(NetworkConfig config){
        initB(config.getCustomKey(), config.getCpVersion(), config.getChannelId(), config.getHardwareCode());
        // A String value goes to the Object overload; a release of "10", for example, is stored as
        // "android 10".
        NetworkUtils.setValue("osVersion", "android "+ Build.VERSION.RELEASE);
        NetworkUtils.setValue("hardwareType", config.getHardwareType());
        NetworkUtils.setValue("ssid", config.getSsid());
        NetworkUtils.setValue("networkType", config.getNetworkType());
        NetworkUtils.setValue("telecom", config.getTelecom());
        NetworkUtils.setValue("phoneBrand", config.getPhoneBrand());

        // If one put throws, the remaining identifiers are skipped, but the fields put so far are
        // still stored below.
        JSONObject extInfo = new JSONObject();
        try {
            extInfo.put("oaid", CommonCacheUtils.getOaid());
            extInfo.put("mac", MobileInfoUtils.getMac());
            extInfo.put("androidId", MobileInfoUtils.getAndroidId());
            extInfo.put("imei", MobileInfoUtils.getIMEI());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored as a nested object, which stays nested when later setters parse and reserialize
        // the string.
        NetworkUtils.setValue("extInfo", extInfo);

    }

    public static void setValue(String name, long value) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put(name, value);
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setValue(String name, Object value) {
        try {
            JSONObject b = new JSONObject(commonParams);
            b.put(name, value);
            commonParams = b.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
