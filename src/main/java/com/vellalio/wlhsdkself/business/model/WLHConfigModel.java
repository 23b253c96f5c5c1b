/*
 * Wraps the configuration endpoints: switch and value settings, feedback submission, agreement
 * lookup by type, and image upload. The first four build a body, call the service on the io
 * scheduler and answer a BaseCallback on the main thread with a fixed request code. The upload
 * instead goes through uploadFile and answers a BaseUploadCallback on OkHttp's worker thread.
 */
package com.vellalio.wlhsdkself.business.model;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.custom.WLHBaseModel;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import com.vellalio.wlhsdkself.network.RequestUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.RequestBody;

/**
 * 配置相关接口
 */
public class WLHConfigModel extends WLHBaseModel {

    /**
     * 配置开关信息
     *
     * @param callback 回调
     */
    public void configSwitch(final BaseCallback callback) {
        // No parameters; switch data comes back under wlh_request_code_config_switch.
        RequestBody body = new RequestUtils.RequestBuilder().build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        // Subscribing starts the request immediately; this method returns before any result
        // arrives.
        service.configSwitch(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        // Failures hand over the response object; the errorMessage text is not
                        // passed on.
                        callback.onFailure("wlh_request_code_config_switch", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_config_switch", o);
                    }
                });
    }

    /**
     * 配置值信息
     *
     * @param callback 回调
     */
    public void configValue(final BaseCallback callback) {
        // Same shape as configSwitch, but calls configValue and is tagged
        // wlh_request_code_config_value, so a shared callback must branch on the code.
        RequestBody body = new RequestUtils.RequestBuilder().build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.configValue(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_config_value", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_config_value", o);
                    }
                });
    }

    /**
     * 提交意见反馈
     *
     * @param type 反馈类型
     * @param content 反馈内容
     * @param imgs  图片
     * @param contact  联系方式
     * @param callback 回调
     */
    public void suggest(int type, String content, String imgs, String contact, final BaseCallback callback) {
        // type is sent as a number and the other three as strings; imgs carries all images in one
        // string value.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("type", type)
                .put("content", content)
                .put("imgs", imgs)
                .put("contact", contact)
                .build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.suggest(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        // The request code here is wlh_request_code_config_suggest, which is the
                        // string to match in a callback.
                        callback.onFailure("wlh_request_code_config_suggest", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_config_suggest", o);
                    }
                });
    }

    /**
     * Requests the agreement for the given type, sent under the key type; results carry
     * wlh_request_code_agreement.
     */
    public void agreement(int type, final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder().put("type", type).build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.agreement(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_agreement", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_agreement", o);
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param file 图片文件
     * @param callback 回调
     */
    public void onUpload(File file, BaseUploadCallback callback) {
        // The upload URL ends with the app key, and uploadFile also sends it as the productId
        // field. The callback runs on OkHttp's thread, so UI work in it must be posted to the main
        // thread.
        uploadFile("https://file.service.example/file/upload/multiple/" + WLHSdkSelf.getAppKey(), "wlh_request_code_upload_file", file, callback);
    }
}
