/*
 * Key names for SharedPreferences; CONFIG names the preferences file itself, which is how SPUtils
 * opens it.
 */
package com.vellalio.wlhsdkself.common.utils.sp;

/**
 * sp存储key
 */
public interface CommonSPConstant {

    String CONFIG = "config";//config
    String CACHE_UNIQUE_CODE = "cache_unique_code";//唯一码
    String IS_FIRST_OPEN_APP = "is_first_open_app";//是否为首次打开app
    String CACHE_OAID = "cache_oaid";//oaid
    String CACHE_CHANNEL_ID = "cache_channel_id";//渠道id
    String IS_AGREEMENT_SEE = "is_agreement_see";//隐私政策已经同意过

}
