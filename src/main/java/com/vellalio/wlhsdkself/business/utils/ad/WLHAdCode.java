package com.vellalio.wlhsdkself.business.utils.ad;

/**
 * 广告类型
 */
public interface WLHAdCode {

	/**
	 * 横幅广告
	 */
	String BANNER_TYPE_BANNER = "banner_type_banner";
	/**
	 * 模板广告
	 */
	String BANNER_TYPE_EXPRESS = "banner_type_express";

	/**
	 * 穿山甲激励视频
	 */
	String VIDEO_TYPE_TT_REWARD = "video_type_tt_reward";
	/**
	 * 穿山甲全屏视频
	 */
	String VIDEO_TYPE_TT_FULLSCREEN = "video_type_tt_fullscreen";
	/**
	 * 广点通激励视频
	 */
	String VIDEO_TYPE_GDT_REWARD = "video_type_gdt_reward";
	/**
	 * 广点通全屏视频
	 */
	String VIDEO_TYPE_GDT_FULLSCREEN = "video_type_gdt_fullscreen";

}
