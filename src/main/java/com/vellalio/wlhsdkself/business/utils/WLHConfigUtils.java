/*
 * Fetches remote switch and value configuration and caches it. configSwitch parses the first
 * element of the response, refreshes the daily ad allowances in WLHCacheUtils, saves the bean and
 * passes the element's JSON text to the listener. configValue does the same without the counters.
 * Failures are only logged and leave the cache unchanged, and suggest just opens the suggestion
 * screen.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHConfigSwitchCallbackListener;
import com.vellalio.wlhsdkself.business.WLHConfigValueCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHSwitchBean;
import com.vellalio.wlhsdkself.business.bean.WLHValueBean;
import com.vellalio.wlhsdkself.business.model.WLHConfigModel;
import com.vellalio.wlhsdkself.business.ui.WLHSuggestActivity;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

public class WLHConfigUtils {
    private WLHConfigUtils() {
    }

    public static void configSwitch(final WLHConfigSwitchCallbackListener wlhConfigSwitchCallbackListener) {
        WLHConfigModel wlhConfigModel = new WLHConfigModel();
        wlhConfigModel.configSwitch(new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String s, BaseResponse<JsonArray> wlhSwitchBeanBaseResponse) {
                // Counters reset at most once per day: if the stored day is today, the remaining
                // counts are kept even when the new config carries a different limit.
                WLHSwitchBean wlhSwitchBean = WLHSwitchBean.getBean(wlhSwitchBeanBaseResponse.getData().get(0));
                //下次访问时自动更新
                updateInterAdCount(wlhSwitchBean);
                // Example: the stored reward day is yesterday and switch_advert_type4_control_num
                // is 3, so the day becomes WLHTimeUtils.getTime() and the count becomes 3; a
                // second fetch on the same day leaves a spent count as it is.
                updateRewardCount(wlhSwitchBean);

                // Saved after the counters and before the listener is told, so code in the
                // listener reads the fresh config.
                WLHCacheUtils.setSwitchBean(wlhSwitchBean);
                wlhConfigSwitchCallbackListener.onConfigSwitch(wlhSwitchBeanBaseResponse.getData().get(0).toString());
            }

            @Override
            public void onFailure(String i, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    /**
     * 下次访问时自动更新
     */
    private static void updateInterAdCount(WLHSwitchBean wlhSwitchBean) {
        //剩余次数是否有效
        if (!WLHTimeUtils.IsToday(WLHCacheUtils.getInterActionAdDay())) {
            //更新天
            WLHCacheUtils.setInterActionAdDay(WLHTimeUtils.getTime());
            //更新次数
            WLHCacheUtils.setInterActionAdCount(wlhSwitchBean.switch_advert_type1_show_day_limit_num);
        }
    }

    /**
     * 下次访问时自动更新
     */
    private static void updateRewardCount(WLHSwitchBean wlhSwitchBean) {
        //剩余次数是否有效
        if (!WLHTimeUtils.IsToday(WLHCacheUtils.getRewardDay())) {
            //更新天
            WLHCacheUtils.setRewardDay(WLHTimeUtils.getTime());
            //更新次数
            WLHCacheUtils.setRewardCount(wlhSwitchBean.switch_advert_type4_control_num);
        }
    }

    /**
     * Same shape as configSwitch: the first element is cached as the value bean, then handed on as
     * JSON text.
     */
    public static void configValue(final WLHConfigValueCallbackListener wlhConfigValueCallbackListener) {
        WLHConfigModel wlhConfigModel = new WLHConfigModel();
        wlhConfigModel.configValue(new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String s, BaseResponse<JsonArray> baseResponse) {
                WLHCacheUtils.setValueBean(WLHValueBean.getBean(baseResponse.getData().get(0)));
                wlhConfigValueCallbackListener.onConfigValue(baseResponse.getData().get(0).toString());
            }

            @Override
            public void onFailure(String i, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    public static void suggest(Context context) {
        context.startActivity(new Intent(context, WLHSuggestActivity.class));
    }

}
