/*
 * Pages through the user's won orders filtered by a status code, and confirms receipt of one
 * order. Each method builds its body, runs the call on the IO scheduler and reports to a
 * BaseCallback on the main thread under its own tag. The two calls share no state.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The user's won orders by status, and receipt confirmation.
 */
public class MyWinOrderRequest extends NetworkInitializer {

    /**
     * 获取中奖订单
     */
    public void loadMyWinOrders(int pageNum, int pageSize, int status, final BaseCallback callback) {
        // status is sent as a plain int under the key status. This code neither defines nor checks
        // its values, so callers must pass codes the endpoint accepts.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .put("status", status)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getMyWinOrders(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<MyWinOrderBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<MyWinOrderBean>> baseResponse, String msg) {
                        callback.onFailure("request_mywin_order", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<MyWinOrderBean>> baseResponse, String msg) {
                        // The page arrives typed as a list of MyWinOrderBean, the bean that
                        // MyWinningGoodAdapter binds and selects by period.
                        callback.onSuccess("request_mywin_order", baseResponse);
                    }
                });
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(int productId, int periods, final BaseCallback callback) {
        // An order is named by productId together with periods, not by a single order id, so both
        // values must match the order being confirmed.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productId", productId)
                .put("periods", periods)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .confirmReceipt(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_confirm_receipt", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // Success hands back only the raw JsonArray response, so a caller that
                        // shows the new status has to reload or update its list itself.
                        callback.onSuccess("request_confirm_receipt", baseResponse);
                    }
                });
    }
}
