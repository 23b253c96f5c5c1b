package com.vellalio.wlhsdkself.common.utils;

import com.umeng.commonsdk.UMConfigure;
import com.vellalio.wlhsdkself.common.base.BaseApplication;

/**
 * 功能描述:友盟统计初始化
 */
public class UMengUtils {

    private UMengUtils() {
    }

    /**
     * @param appId 友盟appkey; the channel is the one in the manifest (CommonCacheUtils)
     */
    public static void initUMeng(String appId) {
        BaseApplication app = BaseApplication.getBaseApplication();
        String channel = CommonCacheUtils.getChannelId();
        UMConfigure.preInit(app, appId, channel);
        UMConfigure.init(app, appId, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
