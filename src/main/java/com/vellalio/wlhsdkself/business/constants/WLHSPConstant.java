package com.vellalio.wlhsdkself.business.constants;

/**
 * WLHCacheUtils 缓存key
 */
public interface WLHSPConstant {
    /**
     * 用户信息
     */
    String WLH_CACHE_USER_INFO = "wlh_cache_user_info";
    /**
     * 登录统计天数
     */
    String WLH_CACHE_STATISTICS_LOGIN_DAY = "wlh_cache_statistics_login_day";
    /**
     * 自定义key
     */
    String WLH_CACHE_CUSTOM_KEY = "wlh_cache_custom_key";

    /**
     * 配置开关
     */
    String WLH_CACHE_CONFIG_SWITCH = "wlh_cache_config_switch";
    /**
     * 配置信息
     */
    String WLH_CACHE_CONFIG_VALUE = "wlh_cache_config_value";
    /**
     * 插屏广告天数
     */
    String WLH_CACHE_INTER_ACTION_AD_DAY = "wlh_cache_inter_action_ad_day";
    /**
     * 插屏广告次数
     */
    String WLH_CACHE_INTER_ACTION_AD_COUNT = "wlh_cache_inter_action_ad_count";
    /**
     * 奖励视频天数
     */
    String WLH_CACHE_REWARD_DAY = "wlh_cache_reward_day";
    /**
     * 奖励视频播放次数
     */
    String WLH_CACHE_REWARD_COUNT = "wlh_cache_reward_count";
}
