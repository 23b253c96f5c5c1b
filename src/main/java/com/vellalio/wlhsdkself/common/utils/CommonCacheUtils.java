package com.vellalio.wlhsdkself.common.utils;

import android.text.TextUtils;

import com.vellalio.wlhsdkself.common.utils.sp.CommonSPConstant;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;

/**
 * 功能描述:通用缓存(SharedPreferences文件"config"，key见CommonSPConstant)
 */
public class CommonCacheUtils {

    private CommonCacheUtils() {
    }

    /**
     * The OAID stored under "cache_oaid" (the app's CacheUtils.setOAID writes it).
     */
    public static String getOaid() {
        return SPUtils.getString(CommonSPConstant.CACHE_OAID, "");
    }

    public static String getUniqueCode() {
        return SPUtils.getString(CommonSPConstant.CACHE_UNIQUE_CODE, "");
    }

    public static void setUniqueCode(String uniqueCode) {
        SPUtils.put(CommonSPConstant.CACHE_UNIQUE_CODE, uniqueCode);
    }

    /**
     * The cached channel; on first use it is read from the manifest (ChannelUtils) and stored.
     */
    public static String getChannelId() {
        String channelId = SPUtils.getString(CommonSPConstant.CACHE_CHANNEL_ID, "");
        if (TextUtils.isEmpty(channelId)) {
            channelId = ChannelUtils.getChannelId();
            SPUtils.put(CommonSPConstant.CACHE_CHANNEL_ID, channelId);
        }
        return channelId;
    }
}
