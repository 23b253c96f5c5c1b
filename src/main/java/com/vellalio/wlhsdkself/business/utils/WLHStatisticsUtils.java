/*
 * Sends a login statistics request at most once per day. The check uses the cached login day and
 * WLHTimeUtils.IsToday.
 */
package com.vellalio.wlhsdkself.business.utils;

import com.vellalio.wlhsdkself.business.model.WLHStatisticsModel;

public class WLHStatisticsUtils {

    private WLHStatisticsUtils() {
    }

    /**
     * 统计登陆时间
     */
    public static void statisticsLogin() {
        if (WLHTimeUtils.IsToday(WLHCacheUtils.getStatisticsLoginDay())) {
            return;
        }

        // The day is saved before the request is sent, so it is recorded whatever the request's
        // outcome.
        WLHCacheUtils.setStatisticsLoginDay(WLHTimeUtils.getTime());

        new WLHStatisticsModel().loginStatistics();
    }
    
}
