/*
 * Posts an empty request body to the about-page endpoint and reports the outcome to a BaseCallback
 * under the tag request_aboutpage. The call runs on RxJava's IO scheduler and the result is
 * delivered on the Android main thread, so the callback may update views directly.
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
 * Order counts shown on the mine page.
 */
public class AboutPageRequest extends NetworkInitializer {

    /**
     * 获取我的页面数据
     */
    public void loadAboutPage(final BaseCallback callback) {
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getAboutPage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // Failure and success use the same tag, so the callback tells them apart
                        // by which method it receives; msg is not passed on.
                        callback.onFailure("request_aboutpage", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onSuccess("request_aboutpage", baseResponse);
                    }
                });
    }
}
