/*
 * Runs the two search-screen requests, hot recommendations and a keyword search, through the same
 * RxJava pipeline as the other api2 classes. Each builds the body and calls the SeizeTreasureApi
 * endpoint on the IO scheduler, then hands the BaseResponse to the caller's BaseCallback on the
 * main thread under a fixed tag. Both replies are typed as lists of SeizeTreasureBean, so a shared
 * callback tells them apart only by tag.
 */
package com.valtalia.seizetreasure.api2;

import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class SearchApi extends NetworkInitializer {

    public void getSearchRecommend(final BaseCallback callback) {
        // No fields are put, so the recommendation list does not depend on anything the caller
        // passes.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getHotRecommend(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<SeizeTreasureBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        callback.onFailure("request_search_recommend", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        callback.onSuccess("request_search_recommend", baseResponse);
                    }
                });
    }

    /**
     * content is sent as given, with no trimming or empty check here; pageNum and pageSize page
     * the matches.
     */
    public void searchProducts(String content, int pageNum, int pageSize, final BaseCallback callback) {
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("content", content)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .searchProducts(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<SeizeTreasureBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        // Search failures come back as request_search, distinct from the
                        // recommendation tag, so a screen can react to each separately.
                        callback.onFailure("request_search", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        callback.onSuccess("request_search", baseResponse);
                    }
                });
    }
}
