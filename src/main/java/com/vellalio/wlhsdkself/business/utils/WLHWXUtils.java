/*
 * Wraps the WeChat SDK helpers used by sharing and login code. Bitmaps become PNG byte arrays for
 * message payloads, transaction ids and scene constants are built for send requests, and one
 * IWXAPI is created lazily from the stored app id. setAppId must run before the first getApi call,
 * because the id is read only when the shared api is created.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WLHWXUtils {
	/**
	 * Shared by all callers; it stays null until getApi or isWXInstall first runs.
	 */
	public static IWXAPI api;

	public static byte[] bmpToByteArray(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] bmpToByteArray(Bitmap bmp, int quality) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, quality, output);
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String buildTransaction(String type) {
		// For example, type "img" yields "img" followed by the current millisecond count, and a
		// null type yields the count alone.
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	public static int isSceneSession(boolean isSession) {
		return isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
	}

	public static IWXAPI getApi(Context context) {
		if (api == null) {
			api = WXAPIFactory.createWXAPI(context, APP_ID, true);
		}
		return api;
	}

	private static String APP_ID = "";

	public static void setAppId(String appId) {
		APP_ID = appId;
	}

	public static String getAppId() {
		return APP_ID;
	}

	public static boolean isWXInstall(Context mContext) {
		if (api == null) {
			getApi(mContext);
		}
		if (api.isWXAppInstalled()) {
			return true;
		} else {
			ToastUtils.show(mContext, "未安装微信");
			return false;
		}
	}
}
