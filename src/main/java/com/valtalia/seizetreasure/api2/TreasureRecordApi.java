/*
 * Fetches one page of the user's treasure-hunt records through the api2 RxJava pipeline. The body
 * is built from the arguments and the SeizeTreasureApi call runs on the IO scheduler. The caller's
 * BaseCallback then gets the BaseResponse on the Android main thread under the tag
 * request_treasure_record.
 */
package com.valtalia.seizetreasure.api2;

import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class TreasureRecordApi extends NetworkInitializer {

    /**
     * 获取夺宝记录
     */
    public void getTreasureRecords(int pageNum, int pageSize, int cowryStatus, final BaseCallback callback) {
        // cowryStatus is sent unchanged with pageNum and pageSize; the reply is typed as a list of
        // TreasureRecordBean.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .put("cowryStatus", cowryStatus)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getTreasureRecords(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<TreasureRecordBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<TreasureRecordBean>> baseResponse, String msg) {
                        // Failure and success share the tag, so which callback method runs, not
                        // the tag, tells the outcome.
                        callback.onFailure("request_treasure_record", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<TreasureRecordBean>> baseResponse, String msg) {
                        callback.onSuccess("request_treasure_record", baseResponse);
                    }
                });
    }
}
