/*
 * Holds one static withdraw config shared with the H5 bridge. The login and reward ad configs are
 * read from it at call time, so setWlhWithdrawConfig must run before either getter, or the getter
 * throws on the null config.
 */
package com.vellalio.wlhsdkself.business.utils;

import com.vellalio.wlhsdkself.business.config.WLHLoginWXConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHWithdrawConfig;

/**
 * H5
 */
public class WLHH5Utils {
    private WLHH5Utils() {
    }

    private static WLHWithdrawConfig wlhWithdrawConfig;

    public static WLHWithdrawConfig getWlhWithdrawConfig() {
        return wlhWithdrawConfig;
    }

    public static void setWlhWithdrawConfig(WLHWithdrawConfig wlhWithdrawConfig) {
        WLHH5Utils.wlhWithdrawConfig = wlhWithdrawConfig;
    }

    public static WLHLoginWXConfig getWlhLoginWXConfig(){
        return wlhWithdrawConfig.getWlhLoginWXConfig();
    }
    public static WLHRewardAdConfig getWlhRewardAdConfig(){
        return wlhWithdrawConfig.getWlhRewardAdConfig();
    }
}
