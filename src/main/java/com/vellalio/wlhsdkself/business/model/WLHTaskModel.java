/*
 * Sends task requests to the service: task activity, double-bonus claim, task claim and task info.
 * Each method builds a RequestBody from its arguments and gets the shared service from
 * BaseApiManager. The call runs on the RxJava IO scheduler, and the outcome goes to the caller's
 * BaseCallback on the Android main thread. Every method returns at once, and the result arrives
 * later through onSuccess or onFailure. No method depends on another having run first, so they can
 * be called in any order.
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

/**
 * Declares no fields of its own; every method builds its request body locally, so concurrent calls
 * do not share request data here.
 */
public class WLHTaskModel extends WLHBaseModel {

    /**
     * 任务活动
     *
     * @param taskCode 任务编号
     * @param callback 回调
     */
    public void taskActivity(String taskCode, final BaseCallback callback) {
        // taskCode is put into the body as given; this method does no null or empty check before
        // sending.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("taskCode", taskCode)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .taskActivity(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // Failure path. The callback must be non-null, because it is invoked on either
                    // outcome.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        // The whole response object t is forwarded and msg is dropped, so callers
                        // read any error detail from t.
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        // All four methods here tag both outcomes with the same string, so a
                        // callback shared between them cannot tell from the tag which request
                        // finished.
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

    /**
     * 进行双倍领取
     *
     * @param bonusesCode 双倍奖励编号
     * @param callback    回调
     */
    public void taskDouble(String bonusesCode, final BaseCallback callback) {
        // The value is sent under the key dBonusesCode, not bonusesCode; renaming the Java
        // parameter does not change the key that goes over the wire.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("dBonusesCode", bonusesCode)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .taskDouble(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        // Success hands over the full BaseResponse with JsonArray data; no parsing
                        // into beans happens here.
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

    /**
     * 做任务领取
     *
     * @param taskCode 任务编号
     * @param uuid     唯一标识
     * @param callback 回调
     */
    public void taskDraw(String taskCode, String uuid, final BaseCallback callback) {
        // taskDraw sends uuid alongside taskCode; the request and callback handling are otherwise
        // the same as in taskActivity.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("taskCode", taskCode)
                .put("uuid", uuid)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .taskDraw(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

    /**
     * 拉取任务信息
     *
     * @param taskCode 任务编号
     * @param callback 回调
     */
    public void taskInfo(String taskCode, final BaseCallback callback) {
        // This builds the same single-key body as taskActivity; only the service method called
        // differs.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("taskCode", taskCode)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .taskInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_null", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_null", t);
                    }
                });
    }

}
