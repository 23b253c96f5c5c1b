/*
 * Persists SDK state in key-value storage through SPUtils. The switch, value and user info beans
 * are stored as Gson JSON and read back with each bean's getBean; an empty stored string yields
 * null instead of a bean. Saving user info also saves its customKey under a separate key. The
 * other entries hold a day string and a remaining count for reward ads and for interaction ads,
 * plus a day for login statistics. When never set, these read back as an empty string or zero.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellalio.wlhsdkself.business.bean.WLHSwitchBean;
import com.vellalio.wlhsdkself.business.bean.WLHUserInfoBean;
import com.vellalio.wlhsdkself.business.bean.WLHValueBean;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;

public class WLHCacheUtils {
    private WLHCacheUtils() {
    }

    private static final String CACHE_CONFIG_SWITCH = "wlh_cache_config_switch";
    private static final String CACHE_CONFIG_VALUE = "wlh_cache_config_value";
    private static final String CACHE_CONFIG_USER_INFO = "wlh_cache_user_info";

    public static void setSwitchBean(WLHSwitchBean switchBean) {
        SPUtils.put(CACHE_CONFIG_SWITCH, new Gson().toJson(switchBean));
    }

    public static WLHSwitchBean getSwitchBean() {
        if (!TextUtils.isEmpty(SPUtils.getString(CACHE_CONFIG_SWITCH,""))){
            return WLHSwitchBean.getBean(SPUtils.getString(CACHE_CONFIG_SWITCH,""));
        }
        return null;
    }

    public static void setValueBean(WLHValueBean valueBean) {
        SPUtils.put(CACHE_CONFIG_VALUE, new Gson().toJson(valueBean));
    }

    public static WLHValueBean getValueBean() {
        if (!TextUtils.isEmpty(SPUtils.getString(CACHE_CONFIG_VALUE,""))){
            return WLHValueBean.getBean(SPUtils.getString(CACHE_CONFIG_VALUE,""));
        }
        return null;
    }

    public static void setUserInfoBean(WLHUserInfoBean userInfoBean) {
        // Stored under its own key so getCustomKey works without parsing the whole bean; every
        // saved user overwrites it.
        setCustomKey(userInfoBean.customKey);
        SPUtils.put(CACHE_CONFIG_USER_INFO, new Gson().toJson(userInfoBean));
    }

    public static WLHUserInfoBean getUserInfoBean() {
        if (!TextUtils.isEmpty(SPUtils.getString(CACHE_CONFIG_USER_INFO,""))){
            return WLHUserInfoBean.getBean(SPUtils.getString(CACHE_CONFIG_USER_INFO,""));
        }else {
            return null;
        }
    }

    /**
     * WLHConfigUtils reads day and count together: the count is reset only when the stored day is
     * not today.
     */
    private static final String REWARD_DAY="wlh_cache_reward_day";
    private static final String REWARD_COUNT="wlh_cache_reward_count";

    public static void setRewardDay(String day) {
        SPUtils.put(REWARD_DAY,day);
    }

    public static String getRewardDay() {
        return SPUtils.getString(REWARD_DAY,"");
    }

    public static void setRewardCount(int count) {
        SPUtils.put(REWARD_COUNT,count);
    }
    public static int getRewardCount() {
        return SPUtils.getInt(REWARD_COUNT,0);
    }

    /**
     * Same day-plus-count scheme as the reward pair, used for interaction ads.
     */
    private static final String INTER_ACTION_AD_DAY="wlh_cache_inter_action_ad_day";
    private static final String INTER_ACTION_AD_COUNT="wlh_cache_inter_action_ad_count";

    public static void setInterActionAdDay(String day) {
        SPUtils.put(INTER_ACTION_AD_DAY,day);
    }

    public static String getInterActionAdDay() {
        return SPUtils.getString(INTER_ACTION_AD_DAY,"");
    }

    public static void setInterActionAdCount(int count) {
        SPUtils.put(INTER_ACTION_AD_COUNT,count);
    }
    public static int getInterActionAdCount() {
        return SPUtils.getInt(INTER_ACTION_AD_COUNT,0);
    }

    /**
     * Besides direct calls, this entry is also filled as a side effect of setUserInfoBean.
     */
    private static final String STATISTICS_CUSTOM_KEY="wlh_cache_custom_key";
    public static void setCustomKey(String customKey) {
        SPUtils.put(STATISTICS_CUSTOM_KEY,customKey);
    }

    public static String getCustomKey() {
        return SPUtils.getString(STATISTICS_CUSTOM_KEY,"");
    }
    /**
     * Login statistics keep only a day string, with no count.
     */
    private static final String STATISTICS_LOGIN_DAY="wlh_cache_statistics_login_day";
    public static void setStatisticsLoginDay(String day) {
        SPUtils.put(STATISTICS_LOGIN_DAY,day);
    }

    public static String getStatisticsLoginDay() {
        return SPUtils.getString(STATISTICS_LOGIN_DAY,"");
    }

}
