/*
 * Sends one period number to the calculation-detail endpoint and hands the raw response to a
 * BaseCallback under the tag request_calculation_detail. The request runs on the IO scheduler and
 * the callback runs on the main thread.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * How the winning code of one period was calculated.
 */
public class CalculationDetailRequest extends NetworkInitializer {

    /**
     * 获取计算详情
     */
    public void loadCalculationDetail(int periods, final BaseCallback callback) {
        // periods is the only parameter and is sent as an int under the key periods, so each call
        // asks about one period.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("periods", periods)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getCalculationDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_calculation_detail", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // The body is typed as a JsonArray and passed through unparsed; the
                        // callback decides how to read it.
                        callback.onSuccess("request_calculation_detail", baseResponse);
                    }
                });
    }
}
