/*
 * Sends one test request whose body is built with buildByEncrypt and whose key travels as a
 * separate argument. Both response handlers are empty and the callback parameter is never invoked,
 * so the result is discarded.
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
 * 测试相关
 */
public class TestModel extends WLHBaseModel {

    /**
     * 测试接口
     *
     * @param callback 回调
     */
    public void test(final BaseCallback callback) {
        // Unlike the other models, this body comes from buildByEncrypt rather than build.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("d", "d")
                .buildByEncrypt();
        // The key, sent as the "d" header, is passed with each call rather than fixed in the service.
        String key = "d";
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();

        // The request runs on the io scheduler and the handlers on the Android main thread.
        service.test(key, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // Errors reach no one: this handler does nothing.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String errorMessage) {

                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {

                    }
                });
    }
}
