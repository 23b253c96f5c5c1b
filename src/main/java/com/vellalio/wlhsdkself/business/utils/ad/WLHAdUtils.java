/*
 * Chooses and shows ads. Banner and interstitial requests first check the cached switch flags,
 * then a random draw against a per-type probability sends the request to either the TT helper or
 * the GDT helper. Reward ads go straight to WLHRewardAdUtils, and splash ads skip the flag checks
 * and only do the draw. startInterAdService keeps the calling activity in a static field and binds
 * WLHInterAdService, releasing both on destroy when the activity has a lifecycle.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vellalio.wlhsdkself.business.WLHInterAdListener;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.WLHSplashAdListener;
import com.vellalio.wlhsdkself.business.bean.WLHInterAdBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.service.WLHInterAdService;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WLHAdUtils {
	/**
	 * Holds the activity passed to startInterAdService; it is cleared on that activity's destroy
	 * only if the activity is a LifecycleOwner.
	 */
	public static Activity interAdActivity;
	private WLHAdUtils() {
	}

	/**
	 * 插屏广告监听用户行为
	 */
	public static void interAdBehavior(WLHInterAdBean bean) {
		// Delivered through the default EventBus to whatever subscribers handle this event code.
		BaseEvent event = new BaseEvent("wlh_event_code_inter_ad_behavior");
		event.setData(bean);
		EventBus.getDefault().post(event);
	}

	/**
	 * 展示横幅广告
	 */
	public static void showBannerAd(Activity activity, FrameLayout bannerContainer, WLHBannerAdConfig wlhBannerAdConfig) {
		//是否提审
		if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
			// When s_shenhe is 1, no banner is requested and the container keeps its current
			// views.
			return;
		}
		//横幅广告开关
		if (WLHCacheUtils.getSwitchBean().switch_advert_type3 != 1) {
			return;
		}
		// Clears any earlier banner so a new one does not stack on top of it.
		bannerContainer.removeAllViews();
		Random random = new Random();
		int i = random.nextInt(100);
		// nextInt(100) gives 0 to 99, so a probability of 0.3 makes the threshold 30 and picks TT
		// for 30 of the 100 values; a probability of 0 always picks GDT, and 1 always picks TT.
		if (i < WLHCacheUtils.getSwitchBean().switch_advert_type3_advertiser_probability * 100) {
			WLHTTAdUtils.showBannerAd(activity, bannerContainer, wlhBannerAdConfig.getTtTypeBean());
		} else {
			WLHGDTAdUtils.showBannerAd(activity, bannerContainer, wlhBannerAdConfig.getGdtTypeBean());
		}
	}


	/**
	 * 展示插屏广告
	 *
	 */
	public static void showInterActionAd(Activity activity, WLHInterAdBean wlhInterAdBean, WLHInterAdListener interAdListener) {
		//是否提审
		if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
			return;
		}
		//插屏广告开关
		if (WLHCacheUtils.getSwitchBean().switch_advert_type1 != 1) {
			return;
		}
		//剩余展示的次数
		int count = WLHCacheUtils.getInterActionAdCount();
		if (count <= 0) {
			// The remaining count is only read here, not decremented.
			return;
		}

		Random random = new Random();
		int i = random.nextInt(100);
		if (i < WLHCacheUtils.getSwitchBean().switch_advert_type1_advertiser_probability * 100) {
			WLHTTAdUtils.showInterActionAd(activity, wlhInterAdBean.ttCodeInter, wlhInterAdBean.ttCodeFullscreen, interAdListener);
		} else {
			WLHGDTAdUtils.showInterActionAd(activity, wlhInterAdBean.gdtCodeInter, wlhInterAdBean.gdtCodeFullscreen, interAdListener);
		}
	}

	/**
	 * 展示激励广告
	 *
	 */
	public static void showRewardAd(Activity activity, WLHRewardAdConfig wlhRewardAdConfig) {
		showRewardAd(activity, wlhRewardAdConfig, null);
	}

	/**
	 * 展示激励广告
	 *
	 */
	public static void showRewardAd(Activity activity, WLHRewardAdConfig wlhRewardAdConfig, WLHRewardAdRewardCallbackListener listener) {
		WLHRewardAdUtils.showRewardAd(activity, wlhRewardAdConfig, listener);
	}

	/**
	 * 展示开屏广告
	 *
	 */
	public static void showSplashAd(Activity activity, String ttCode, String gdtCode, FrameLayout splashFL, TextView tv_ttad_countdown, int countdown, WLHSplashAdListener wlhStartAdListener) {
		Random random = new Random();
		int i = random.nextInt(100);
		// Uses the same draw as the banner, with the splash probability; the TT helper gets
		// neither the activity nor the countdown view.
		if (i < WLHCacheUtils.getSwitchBean().switch_advert_type2_advertiser_probability * 100) {
			WLHTTAdUtils.showSplashAd(ttCode, splashFL, countdown, wlhStartAdListener);
		} else {
			WLHGDTAdUtils.showSplashAd(activity, gdtCode, splashFL, tv_ttad_countdown, countdown, wlhStartAdListener);
		}
	}

	public static void startInterAdService(Activity activity, WLHInterAdBean bean) {
		interAdActivity = activity;
		Intent serviceIntent = new Intent(activity, WLHInterAdService.class);
		serviceIntent.putExtra("bean", bean);
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		// BIND_AUTO_CREATE creates the service if it is not running, and the bean reaches the
		// service through the intent extra.
		activity.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		// The binding and the stored activity last as long as the activity.
		if (activity instanceof LifecycleOwner) {
			((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
				if (event == Lifecycle.Event.ON_DESTROY) {
					activity.unbindService(connection);
					// The identity check stops an older activity's destroy from clearing an
					// activity stored by a later call.
					if (interAdActivity == activity) interAdActivity = null;
				}
			});
		}
	}
}
