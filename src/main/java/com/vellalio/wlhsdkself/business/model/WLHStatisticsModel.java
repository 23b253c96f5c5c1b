/*
 * Sends statistics reports for video playback, ads and logins. Each public video and ad method
 * only assembles a request body, then hands it to a private overload of the same name that
 * performs the call, so the plain and extended forms share one sending path. All calls are
 * fire-and-forget: no callback is taken and every response handler is empty.
 */
package com.vellalio.wlhsdkself.business.model;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.custom.WLHBaseModel;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;

/**
 * 统计相关
 */
public class WLHStatisticsModel extends WLHBaseModel {

    /**
     * 视频统计
     *
     * @param channel 渠道代码
     * @param sessionId 同次会话uuid
     * @param actionType 动作类型
     * @param showTitle 视频标题
     */
    public void videoStatistics(String channel, String sessionId, int actionType, String showTitle) {
        // actionType is sent as a number, the other three as strings; for example ("c", "s1", 2,
        // "t") gives channel c, sessionId s1, actionType 2 and showTitle t.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("channel", channel)
                .put("sessionId", sessionId)
                .put("actionType", actionType)
                .put("showTitle", showTitle)
                .build();
        videoStatistics(body);
    }

    /**
     * 视频统计
     *
     * @param channel 渠道
     * @param sessionId 同次会话uuid
     * @param actionType 动作类型
     * @param showTitle 视频标题
     * @param packageName 包名
     */
    public void videoStatistics(String channel, String sessionId, int actionType, String showTitle, String packageName) {
        // Same body as the four-argument form plus packageName; the four-argument form leaves that
        // key out entirely rather than sending it empty.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("channel", channel)
                .put("sessionId", sessionId)
                .put("actionType", actionType)
                .put("showTitle", showTitle)
                .put("packageName", packageName)
                .build();
        videoStatistics(body);
    }

    /**
     * Overload resolution picks this private method by its RequestBody parameter, so callers
     * outside the class cannot reach it.
     */
    private void videoStatistics(RequestBody body) {
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.videoStatistics(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // Failed video reports are dropped without retry or notice.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {

                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {

                    }
                });
    }

    /**
     * 广告统计
     *
     * @param channel 渠道代码
     * @param adType  广告类型
     * @param adNumber  广告位自定义编号
     * @param scene   广告场景
     */
    public void adStatistics(String channel, String adType, String adNumber, String scene) {
        // Fields match WLHAdModel.adCollection, but the body goes to the adStatistics endpoint
        // instead.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("channel", channel)
                .put("adType", adType)
                .put("adNumber", adNumber)
                .put("scene", scene)
                .build();
        adStatistics(body);
    }

    /**
     * 广告统计
     *
     * @param channel 渠道代码
     * @param adType  广告类型
     * @param adNumber  广告位自定义编号
     * @param scene   广告场景
     * @param realTime   realTime字段
     */
    public void adStatistics(String channel, String adType, String adNumber, String scene, String realTime) {
        // Adds realTime as a string field; through the four-argument form the key is absent from
        // the body.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("channel", channel)
                .put("adType", adType)
                .put("adNumber", adNumber)
                .put("scene", scene)
                .put("realTime", realTime)
                .build();
        adStatistics(body);
    }

    /**
     * Shared sender for both adStatistics forms; like the video sender it subscribes and ignores
     * the result.
     */
    private void adStatistics(RequestBody body) {
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        service.adStatistics(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {

                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {

                    }
                });
    }

    /**
     * 登录统计
     */
    public void loginStatistics() {
        // Login statistics carry no parameters of their own.
        RequestBody body = new RequestUtils.RequestBuilder().build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();
        // The outcome of the login report is discarded as well.
        service.loginStatistics(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {

                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {

                    }
                });

    }
}
