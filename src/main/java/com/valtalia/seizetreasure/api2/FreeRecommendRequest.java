/*
 * Fetches a list of FreeCommandBean from the free-recommend endpoint with an empty body and
 * reports it to a BaseCallback under the tag request_free_recommand. The request runs on the IO
 * scheduler, and both outcomes are delivered on the main thread.
 */
package com.valtalia.seizetreasure.api2;

import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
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
 * Today's free recommendations shown in the main screen popup.
 */
public class FreeRecommendRequest extends NetworkInitializer {

    /**
     * 获取今日免费推荐
     */
    public void loadFreeRecommend(final BaseCallback callback) {
        // No paging fields are sent, unlike the home and latest-win lists, so this call has no
        // page to choose.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getFreeRecommend(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<FreeCommandBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<FreeCommandBean>> baseResponse, String msg) {
                        // The tag is spelled request_free_recommand, and a callback that matches
                        // on the tag must use this exact spelling for both outcomes.
                        callback.onFailure("request_free_recommand", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<FreeCommandBean>> baseResponse, String msg) {
                        callback.onSuccess("request_free_recommand", baseResponse);
                    }
                });
    }
}
