/*
 * Sends verification requests: checking an SMS code, requesting an SMS, and two generic checks
 * keyed by code and key. Each public method packs its arguments into a RequestBody and calls the
 * matching method on the shared service from BaseApiManager. The request runs on the IO scheduler,
 * and the response reaches the BaseCallback on the Android main thread. The two public checkInfo
 * overloads differ only in whether a phone field is added. Both feed one private method that makes
 * the call, so a change to the subscription handling there affects both overloads.
 */
package com.vellalio.wlhsdkself.business.model;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.custom.WLHBaseModel;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;

public class WLHVerificationModel extends WLHBaseModel {

    /**
     * 短信验证码验证
     *
     * @param code     验证码
     * @param business 业务类型
     * @param rand     随机值
     * @param callback 回调
     */
    public void verifyCodeCheck(String code, String business, String rand, final BaseCallback callback) {
        // code, business and rand are only forwarded together; this method compares nothing and
        // checks no value for null or empty.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("code", code)
                .put("business", business)
                .put("rand", rand)
                .build();
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .verifyCodeCheck(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        // Both outcomes carry the verification-check tag, which differs from the
                        // tag used by check and checkInfo, so a shared callback can tell this
                        // request apart.
                        callback.onFailure("wlh_request_code_verification_code_check", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_verification_code_check", t);
                    }
                });
    }

    /**
     * 发送短信
     *
     * @param phoneNumber 手机号
     * @param business    业务类型
     * @param callback    回调
     */
    public void verifyMessage(String phoneNumber, String business, final BaseCallback callback) {
        // The phone number is forwarded as given, with no format or length check in this method.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("phoneNumber", phoneNumber)
                .put("business", business)
                .build();
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .verifyMessage(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        // The failure and success paths use the same verification-message tag, so
                        // the callback distinguishes them by which method is invoked, not by the
                        // tag.
                        callback.onFailure("wlh_request_code_verification_message", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_verification_message", t);
                    }
                });
    }

    /**
     * Sends code, key and value as three separate fields, and always includes value, unlike the
     * checkInfo overloads.
     */
    public void check(String code, String key, String value, final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("code", code)
                .put("key", key)
                .put("value", value)
                .build();
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .check(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        // check and checkInfo report with the same generic tag, so a callback
                        // shared between them cannot tell the two apart by tag alone.
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

    /**
     * Two-field variant: the phone key is left out of the body entirely, rather than sent as null.
     */
    public void checkInfo(String code, String key, final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("code", code)
                .put("key", key)
                .build();
        // Delegates so that the service call and its callback wiring live in one place for both
        // overloads.
        checkInfo(body, callback);
    }

    /**
     * Adds phone as a third field and is otherwise identical to the two-argument overload.
     */
    public void checkInfo(String code, String key, String phone, final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("code", code)
                .put("key", key)
                .put("phone", phone)
                .build();
        checkInfo(body, callback);
    }

    /**
     * Takes an already built body, so each caller decides which fields are present; it is private,
     * so only the overloads above reach it.
     */
    private void checkInfo(RequestBody body, final BaseCallback callback) {
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .checkInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        // The response t is passed through whole, and msg is not forwarded to the
                        // callback.
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

}
