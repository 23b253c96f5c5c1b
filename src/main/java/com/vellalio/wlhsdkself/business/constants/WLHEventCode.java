/*
 * Defines string keys that name SDK events: reward video shown, closed and counting down, WX
 * login, install-open, app paused and resumed, interstitial ad interaction and asset updates. Each
 * value is the lower-case form of its constant name.
 */
package com.vellalio.wlhsdkself.business.constants;

/**
 * Interface fields are implicitly public static final, so these keys are compile-time constants
 * and can be used as switch case labels.
 */
public interface WLHEventCode {
    /**
     * 奖励视频浏览
     */
    String WLH_EVENT_CODE_REWARD_VIDEO_SHOW = "wlh_event_code_reward_video_show";
    /**
     * 奖励视频关闭
     */
    String WLH_EVENT_CODE_REWARD_VIDEO_CLOSE = "wlh_event_code_reward_video_close";
    /**
     * 微信授权登陆
     */
    String WLH_EVENT_CODE_WX_LOGIN = "wlh_event_code_wx_login";
    /**
     * app安装打开
     */
    String WLH_EVENT_CODE_STATISTICS_INSTALL_OPEN = "wlh_event_code_statistics_install_open";
    /**
     * 应用从前台暂停
     */
    String WLH_EVENT_CODE_APP_STOP = "wlh_event_code_app_stop";
    /**
     * 应用从后台返回
     */
    String WLH_EVENT_CODE_APP_RESUME = "wlh_event_code_app_resume";
    /**
     * 插屏广告交互
     */
    String WLH_EVENT_CODE_INTER_AD_BEHAVIOR = "wlh_event_code_inter_ad_behavior";
    /**
     * 奖励视频倒计时
     */
    String WLH_EVENT_CODE_REWARD_COUNTDOWN_SYSTEM = "wlh_event_code_reward_countdown_system";
    /**
     * 资产信息更新
     */
    String WLH_EVENT_CODE_ASSETS_UPDATE = "wlh_event_code_assets_update";
}
