/*
 * Reports one ad event to the server, sending channel, ad type, ad slot number and scene. The call
 * is fire-and-forget: there is no callback and both handlers are empty, so neither success nor
 * failure reaches the caller.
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
 * 广告相关
 */
public class WLHAdModel extends WLHBaseModel {

    /**
     * 广告数据上报
     *
     * @param channel 渠道代码
     * @param adType  广告类型
     * @param adNumber  广告位自定义编号
     * @param scene   广告场景
     */
    public void adCollection(String channel, String adType, String adNumber, String scene) {
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("channel", channel)
                .put("adType", adType)
                .put("adNumber", adNumber)
                .put("scene", scene)
                .build();
        final WLHApiService service = (WLHApiService) BaseApiManager.getWLHServiceInstance();

        // Subscribing is what starts the request; the io scheduler runs it off the caller's thread
        // and this method returns at once.
        service.adCollection(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // A failed report is neither retried nor surfaced.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> e, String errorMessage) {

                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> o, String msg) {

                    }
                });
    }
}
