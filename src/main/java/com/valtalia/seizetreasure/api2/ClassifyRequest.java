/*
 * Fetches the category list, or one page of products for a category, and reports each result to a
 * BaseCallback under its own tag. The two calls share no state. Each runs on the IO scheduler and
 * reports on the main thread.
 */
package com.valtalia.seizetreasure.api2;

import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.ClassifyTabBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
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
 * Product categories and the products of one category.
 */
public class ClassifyRequest extends NetworkInitializer {

    /**
     * 获取商品分类
     */
    public void loadClassifyTabs(final BaseCallback callback) {
        // The tab list needs no parameters and arrives typed as a list of ClassifyTabBean.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getClassifyTabs(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<ClassifyTabBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<ClassifyTabBean>> baseResponse, String msg) {
                        callback.onFailure("request_classify_tab", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<ClassifyTabBean>> baseResponse, String msg) {
                        callback.onSuccess("request_classify_tab", baseResponse);
                    }
                });
    }

    /**
     * 获取分类商品（sortType 为所选顶部标签的文字）
     */
    public void loadClassifyContent(String productTypeId, String topTabLabel, int pageNum, int pageSize, final BaseCallback callback) {
        // productTypeId is sent as a String, and the sort key is the tab's label text itself, so
        // changing a label's wording changes what goes out under sortType. pageNum and pageSize
        // are sent as given, with no check for zero or negative values.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productTypeId", productTypeId)
                .put("sortType", topTabLabel)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getClassifyContent(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<SeizeTreasureBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        // Both outcomes share the tag request_classify_content, so a callback that
                        // serves both calls tells them apart by the tag, and tells success from
                        // failure by the method it receives.
                        callback.onFailure("request_classify_content", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<SeizeTreasureBean>> baseResponse, String msg) {
                        // The page arrives as a list of SeizeTreasureBean and is handed over
                        // inside the BaseResponse without unwrapping.
                        callback.onSuccess("request_classify_content", baseResponse);
                    }
                });
    }
}
