package com.valtalia.seizetreasure.base;

import android.os.Build;

import com.valtalia.seizetreasure.api.ApiUrl;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.common.utils.ChannelUtils;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.common.utils.MobileInfoUtils;
import com.vellalio.wlhsdkself.network.NetworkConfig;
import com.vellalio.wlhsdkself.network.NetworkUtils;

/**
 * Base of the app's request classes. Making one points the shared network layer at the app's
 * server and SeizeTreasureApi and refreshes the common body fields, so the next request carries
 * the current user and device.
 */
public class NetworkInitializer {

    public NetworkInitializer() {
        initNetwork();
    }

    /**
     * 初始化网络请求
     */
    protected void initNetwork() {
        NetworkUtils.init(ApiUrl.baseUrl, SeizeTreasureApi.class);
        NetworkUtils.initB(new NetworkConfig.Builder()
                .customKey(CacheUtils.getCustomKey())
                .cpVersion("100" + WLHAccountUtils.getSeverVersionCode())
                .channelId(ChannelUtils.getChannelId())
                .hardwareCode(CommonCacheUtils.getUniqueCode())
                .hardwareType(Build.MODEL)
                .ssid(MobileInfoUtils.getSSID())
                .networkType(MobileInfoUtils.getNetworkState() + "")
                .telecom(MobileInfoUtils.getOperatorName())
                .phoneBrand(Build.BRAND)
                .build());
    }
}
