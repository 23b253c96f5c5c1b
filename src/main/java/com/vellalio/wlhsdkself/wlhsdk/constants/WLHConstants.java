package com.vellalio.wlhsdkself.wlhsdk.constants;

/**
 * <p>说明: WLHSDK相关的常量
 */
public interface WLHConstants {
    //  SDK 版本号
    String WLH_SDK_VERSION = "1030";
    //  SDK Base url
    String WLH_BASE_URL = "https://gateway.example/0021/";
}
