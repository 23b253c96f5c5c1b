/*
 * Wraps five product-page requests to the SeizeTreasureApi backend: a period's detail, past draw
 * results, the user's own codes, join records and code exchange. Every method follows one
 * pipeline. Its arguments go into a body built by RequestUtils.RequestBuilder, and the shared
 * service from BaseApiManager.getServiceInstance() is cast to SeizeTreasureApi so the matching
 * endpoint can be called. The call is subscribed on the RxJava IO scheduler and observed on the
 * Android main thread, and the result reaches the caller's BaseCallback with a fixed tag string.
 * The tags let one callback object serve several requests, so each method's tag must stay distinct
 * and match what callers switch on. The class keeps no fields of its own.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class ProductApi extends NetworkInitializer {

    /**
     * 获取商品详情
     */
    public void getProductDetail(int productId, int periods, final BaseCallback callback) {
        // productId and periods together name one period of one product; the reply is left as a
        // raw Gson JsonArray response for the caller to read.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productId", productId)
                .put("periods", periods)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getProductDetails(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // The msg argument is not forwarded; the callback gets only the tag and the
                    // whole BaseResponse, so any error detail must be read from that object.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_product_detail", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // This runs on the main thread because of observeOn, so the callback may
                        // touch views directly.
                        callback.onSuccess("request_product_detail", baseResponse);
                    }
                });
    }

    /**
     * 获取往期揭晓中奖记录
     */
    public void getPublishRecords(int pageNum, int pageSize, int productId, int periods, final BaseCallback callback) {

        // pageNum and pageSize page through earlier periods' results, and the reply is typed as a
        // list of PastPublishBean before the callback sees it.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productId", productId)
                .put("periods", periods)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getPastPublish(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<PastPublishBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<PastPublishBean>> baseResponse, String msg) {
                        // Failure and success share one tag, so a callback tells the outcome by
                        // which of its methods was called, not by the tag.
                        callback.onFailure("request_publish_record", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<PastPublishBean>> baseResponse, String msg) {
                        callback.onSuccess("request_publish_record", baseResponse);
                    }
                });
    }

    /**
     * 获取我的夺宝码
     */
    public void getMyCodes(int periods, String customKey, String orderNo, final BaseCallback callback) {
        // Unlike the other calls here, this body has no productId: the codes are looked up by
        // period, customKey and orderNo, each passed to the builder exactly as given.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("periods", periods)
                .put("customKey", customKey)
                .put("orderNo", orderNo)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getMyRecord(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_my_code", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onSuccess("request_my_code", baseResponse);
                    }
                });
    }

    /**
     * 获取参与记录
     */
    public void getJoinRecords(int pageNum, int pageSize, int productId, int periods, final BaseCallback callback) {

        // Posts to the getCurrentPeriod endpoint and types the reply as a list of JoinPeriodBean;
        // the body carries the same four fields as getPublishRecords.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productId", productId)
                .put("periods", periods)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getCurrentPeriod(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<JoinPeriodBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<JoinPeriodBean>> baseResponse, String msg) {
                        callback.onFailure("request_join_record", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<JoinPeriodBean>> baseResponse, String msg) {
                        callback.onSuccess("request_join_record", baseResponse);
                    }
                });
    }

    /**
     * Sends indianaCodeNum as a string and indianaCodeType as an int to the redeemCode endpoint;
     * the reply has no typed payload, only a raw JsonArray response.
     */
    public void exchangeCode(String indianaCodeNum, int periods, int productId,
                             int indianaCodeType, final BaseCallback callback) {
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("indianaCodeNum", indianaCodeNum)
                .put("periods", periods)
                .put("productId", productId)
                .put("indianaCodeType", indianaCodeType)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .redeemCode(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_exchange", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // Callers listening for request_exchange receive both outcomes under this
                        // one tag.
                        callback.onSuccess("request_exchange", baseResponse);
                    }
                });
    }
}
