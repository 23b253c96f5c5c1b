/*
 * Opens the withdraw flow. withdrawActivity copies the user and privacy URLs, the listeners and
 * the reward-ad config from the caller's config into static fields that the getters expose, then
 * asks the server for the withdraw plan. The first plan in the response decides the route: plan 3
 * launches a WeChat mini program through the shared api in WLHWXUtils, and any other plan opens
 * WLHWithdrawActivity with the plan bean. Every call overwrites the stored fields, so the getters
 * reflect the most recent configuration.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;
import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawPlanBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHWithdrawConfig;
import com.vellalio.wlhsdkself.business.model.WLHWithdrawModel;
import com.vellalio.wlhsdkself.business.ui.WLHWithdrawActivity;
import com.vellalio.wlhsdkself.business.ui.WLHWithdrawRecordActivity;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WLHWithdrawUtils {
	private static WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener;
	private static WLHRewardAdConfig wlhRewardAdConfig;
	private static WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener;
	private static String mUserUrl;
	private static String mPrivacyUrl ;
	private WLHWithdrawUtils() {
	}

	public static WLHAccountUserInfoCallbackListener getWlhAccountUserInfoCallbackListener() {
		return wlhAccountUserInfoCallbackListener;
	}

	public static WLHRewardAdConfig getWlhRewardAdConfig() {
		return wlhRewardAdConfig;
	}

	public static WLHAccountAssetsInfoCallbackListener getWlhAccountAssetsInfoCallbackListener() {
		return wlhAccountAssetsInfoCallbackListener;
	}

	/**
	 * The static fields get their new values before the plan request starts, whatever the
	 * request's outcome.
	 */
	public static void withdrawActivity(Context activity, WLHWithdrawConfig wlhWithdrawConfig) {
		mUserUrl = wlhWithdrawConfig.getWlhLoginWXConfig().getUserUrl();
		mPrivacyUrl = wlhWithdrawConfig.getWlhLoginWXConfig().getPrivacyUrl();
		wlhAccountUserInfoCallbackListener = wlhWithdrawConfig.getWlhLoginWXConfig().getWlhAccountUserInfoCallbackListener();
		wlhRewardAdConfig = wlhWithdrawConfig.getWlhRewardAdConfig();
		wlhAccountAssetsInfoCallbackListener = wlhWithdrawConfig.getWlhAccountAssetsInfoCallbackListener();
		WLHWithdrawModel model = new WLHWithdrawModel();
		model.withdrawPlan(wlhWithdrawConfig.getAccountCode(), new BaseCallback<JsonArray>() {
			@Override
			public void onSuccess(String requestCode, BaseResponse<JsonArray> response) {
				// Only the first element of the returned array is used.
				WLHWithdrawPlanBean bean = WLHWithdrawPlanBean.getBean(response.getData().get(0));
				if (bean.plan == 3) {
					WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
					req.userName = bean.primitiveId;
					// For example, path "pages/w" and rand "42" give "pages/w?&rand=42".
					req.path = bean.path + "?&rand=" + bean.rand;
					req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开；开发版；体验版
					// Uses the lazily created shared api, so the app id must already be set in
					// WLHWXUtils.
					IWXAPI api = WLHWXUtils.getApi(activity);
					api.sendReq(req);
				} else {
					Intent intent = new Intent(activity, WLHWithdrawActivity.class);
					intent.putExtra("bean", bean);
					activity.startActivity(intent);
				}
			}

			@Override
			public void onFailure(String requestCode, BaseResponse<JsonArray> response) {
				// A failed request only logs the server message; no screen opens, and the stored
				// fields keep the values set above.
				WLHLogUtils.d(response.getMsg());
			}
		});
	}

	public static void withdrawRecordActivity(Context activity) {
		Intent intent = new Intent(activity, WLHWithdrawRecordActivity.class);
		activity.startActivity(intent);
	}

	public static String getUserUrl() {
		return mUserUrl;
	}

	public static String getPrivacyUrl() {
		return mPrivacyUrl;
	}

}
