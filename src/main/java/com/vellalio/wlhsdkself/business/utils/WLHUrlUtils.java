/*
 * Builds the privacy and user-notice page addresses from the app key and channel id, and fetches
 * the text of the same two documents through WLHConfigModel.agreement. Type 1 selects privacy and
 * type 0 the user notice, both in the URL path segment and in the agreement request, so each pair
 * must stay in step.
 */
package com.vellalio.wlhsdkself.business.utils;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHUrlTextCallbackListener;
import com.vellalio.wlhsdkself.business.model.WLHConfigModel;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

public class WLHUrlUtils {

    private WLHUrlUtils() {

    }

    /**
     * 获取 隐私 网页链接
     */
    public static String getPrivacyUrl() {
        // The address is a fixed prefix, then the app key, /1/, the channel id and .html; string
        // concatenation turns a null key or id into the text null.
        return "https://api.example/0021/np/cp/product2/" + WLHSdkSelf.getAppKey() + "/1/" + CommonCacheUtils.getChannelId() + ".html";
    }

    public static void getPrivacyUrlText(WLHUrlTextCallbackListener urlTextCallbackListener) {
        // Failure is only logged, so in that case the listener is never called. On success it
        // receives the first array element as JSON text.
        new WLHConfigModel().agreement(1, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                urlTextCallbackListener.onUrlText(baseResponse.getData().get(0).toString());
            }
        });
    }

    /**
     * 获取 用户须知 网页链接
     */
    public static String getUserUrl() {
        // Same shape as the privacy address, with /0/ in place of /1/.
        return "https://api.example/0021/np/cp/product2/" + WLHSdkSelf.getAppKey() + "/0/" + CommonCacheUtils.getChannelId() + ".html";
    }

    public static void getUserUrlText(WLHUrlTextCallbackListener urlTextCallbackListener) {
        new WLHConfigModel().agreement(0, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                urlTextCallbackListener.onUrlText(baseResponse.getData().get(0).toString());
            }
        });
    }

}
