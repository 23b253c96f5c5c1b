/*
 * Sends verification messages and checks entered codes through WLHVerificationModel, passing one
 * message string to the listener in every case. On success the string is the msg field of the
 * first object in the response array; on failure it is the response's failure message, which is
 * also logged.
 */
package com.vellalio.wlhsdkself.business.utils;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHVerificationCodeCheckCallbackListener;
import com.vellalio.wlhsdkself.business.WLHVerificationMessageCallbackListener;
import com.vellalio.wlhsdkself.business.model.WLHVerificationModel;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

public class WLHVerificationUtils {

    private WLHVerificationUtils() {
    }


    /**
     * 验证验证码是否可用
     *
     * @param code
     * @param verificationCodeCheckCallbackListener
     */
    public static void verifyCodeCheck(String phone, String type, String code, WLHVerificationCodeCheckCallbackListener verificationCodeCheckCallbackListener) {
        // On failure the listener gets the failure message (for example a wrong code's).
        new WLHVerificationModel().verifyCodeCheck(phone, type, code, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
                verificationCodeCheckCallbackListener.onCodeCheck(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                // The first data element must be a JSON object holding a string msg.
                // getAsJsonObject throws for any other element, an empty array makes get(0) throw,
                // and a missing msg leaves getAsString called on null.
                verificationCodeCheckCallbackListener.onCodeCheck(baseResponse.getData().get(0).getAsJsonObject().get("msg").getAsString());
            }
        });
    }

    /**
     * 手机号、类型
     *
     * @param phone
     * @param verificationMessageCallbackListener
     */
    public static void verifyMessage(String phone, String type, WLHVerificationMessageCallbackListener verificationMessageCallbackListener) {
        // Failure is handled as in verifyCodeCheck: the listener gets the failure message.
        new WLHVerificationModel().verifyMessage(phone, type, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
                verificationMessageCallbackListener.onMessageSend(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                // Same extraction as in verifyCodeCheck, so the listener gets a string in both
                // outcomes, with no flag telling success from failure.
                verificationMessageCallbackListener.onMessageSend(baseResponse.getData().get(0).getAsJsonObject().get("msg").getAsString());
            }
        });
    }
}
