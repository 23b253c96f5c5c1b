/*
 * Wraps the account endpoints: user info, asset balances, registration, WX login and the hardware
 * code change. Each method builds a body with RequestUtils, fetches the shared service from
 * BaseApiManager, runs the call on the io scheduler and delivers results on the Android main
 * thread. Results go to the given BaseCallback with a fixed request code, so one callback can tell
 * the calls apart. Failures pass the response object on; the errorMessage string is not forwarded.
 */
package com.vellalio.wlhsdkself.business.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.custom.WLHBaseModel;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 账户相关接口
 */
public class WLHAccountModel extends WLHBaseModel {

    /**
     * 用户信息
     *
     * @param callback 回调
     */
    public void userInfo(final BaseCallback callback) {
        // An empty builder: this request carries no parameters of its own.
        RequestBody body = new RequestUtils.RequestBuilder().build();
        // The cast to WLHApiService is what exposes the endpoint methods.
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.userInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // Both handlers run on the main thread, so the callback may update views
                    // directly.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_user_info", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        // On success the whole BaseResponse, not just its data, goes to the
                        // callback.
                        callback.onSuccess("wlh_request_code_user_info", o);
                    }
                });
    }

    /**
     * 资产信息
     *
     * @param list 账户代码
     * @param callback 回调
     */
    public void assetsInfo(ArrayList<String> list, final BaseCallback callback) {
        // list must not be null, since size() is called on it. An empty list yields an empty
        // accountCodes array; order is kept, so codes a and b become ["a","b"].
        JSONArray jsonArray = new JSONArray();
        // The guard only skips the loop; the array is still sent when empty.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                jsonArray.put(list.get(i));
            }
        }
        RequestBody body = new RequestUtils.RequestBuilder().put("accountCodes", jsonArray).build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        // Response data is typed JsonElement here, while the other calls in this class expect
        // JsonArray.
        service.assetsInfo(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonElement>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonElement> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_assets_info", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonElement> o, String msg) {
                        callback.onSuccess("wlh_request_code_assets_info", o);
                    }
                });
    }

    /**
     * 注册
     *
     * @param callback 回调
     */
    public void register(final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder().build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();

        // Registration sends no parameters; the outcome arrives under wlh_request_code_register.
        service.register(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {

                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_register", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_register", o);
                    }
                });
    }

    /**
     * Sends a WX authorization code under the key code to the WX login endpoint; results carry
     * wlh_request_code_wx_login.
     */
    public void loginForWX(String wxCode, final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder().put("code", wxCode).build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();

        service.loginForWX(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_wx_login", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_wx_login", o);
                    }
                });
    }

    /**
     * 唯一码变更
     *
     * @param callback 回调
     */
    public void uniqueCodeChange(final BaseCallback callback) {
        RequestBody body = new RequestUtils.RequestBuilder().build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();

        // The public name uniqueCodeChange maps to the service's hardwareCodeChange endpoint; the
        // callback code is wlh_request_code_unique_code_change.
        service.hardwareCodeChange(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {
                        callback.onFailure("wlh_request_code_unique_code_change", e);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {
                        callback.onSuccess("wlh_request_code_unique_code_change", o);
                    }
                });
    }
}
