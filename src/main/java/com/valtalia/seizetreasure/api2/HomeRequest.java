/*
 * Loads two paged lists: home page data as a raw JsonArray, and the latest-win list as
 * RecentlyWinBean objects. Both send a body of pageNum and pageSize, run on the IO scheduler, and
 * report to the caller's BaseCallback on the main thread under separate tags, so one callback can
 * serve both and branch on the tag.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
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
 * Home page data and the latest-win list, each reported under its own tag.
 */
public class HomeRequest extends NetworkInitializer {

    /**
     * 获取首页数据
     */
    public void loadHomePage(int pageNum, int pageSize, final BaseCallback callback) {
        // pageNum and pageSize are sent unchecked, so zero or negative values reach the endpoint
        // as they are.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getHomePage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_home_page", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // The home data stays a JsonArray, so parsing it is left to the callback.
                        callback.onSuccess("request_home_page", baseResponse);
                    }
                });
    }

    /**
     * 获取最新揭晓
     */
    public void loadRecentlyWin(int pageNum, int pageSize, final BaseCallback callback) {
        // The paging keys are the same as in loadHomePage. The two calls keep no shared page
        // counter, so the caller tracks each list's page separately.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getRecentlyWin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<RecentlyWinBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<RecentlyWinBean>> baseResponse, String msg) {
                        callback.onFailure("request_recently_win", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<RecentlyWinBean>> baseResponse, String msg) {
                        // Unlike the home data, this response is already typed as a list of
                        // RecentlyWinBean.
                        callback.onSuccess("request_recently_win", baseResponse);
                    }
                });
    }
}
