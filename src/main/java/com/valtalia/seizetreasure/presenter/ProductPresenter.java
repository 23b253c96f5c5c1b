/*
 * Backs the product detail screen with one ProductApi. Product detail, join records and publish
 * records are requested from here, and onSuccess and onFailure route replies of five types. Each
 * type has one error view call, used both for a failure callback and for a code other than "1":
 * showFailure for detail, showRedirect for my codes, showDialog for join records and showToast for
 * publish records. Exchange is the exception, since its failure callback uses showMessage but a
 * code other than "1" uses showFailure. Detail and exchange replies are JsonArrays reduced to
 * their first element, and the other three carry typed lists.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.contract.ExchangePresenter;
import com.valtalia.seizetreasure.contract.ProductDetailView;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

/**
 * The ExchangePresenter methods start different requests from what their names suggest.
 * requestJoinRecords loads join records, requestProductDetail loads product detail and
 * requestPublishRecords loads publish records.
 */
public class ProductPresenter extends CustomBasePresenter<ProductDetailView> implements ExchangePresenter {

    /**
     * This one request object serves all three request methods, and each call passes this
     * presenter as the callback.
     */
    private ProductApi model = new ProductApi();

    public ProductPresenter(@NonNull ProductDetailView view) {
        super(view);
    }

    @Override
    public void requestJoinRecords(int pageNum, int pageSize, int productId, int periods) {
        // The argument order here is pageNum, pageSize, productId, periods, the same as
        // requestPublishRecords's, so keep it as it is when editing.
        model.getJoinRecords(pageNum,pageSize,productId,periods,this);
    }

    @Override
    public void requestProductDetail(int productId, int periods) {
        // productId and periods are forwarded in that order. Join and publish records take the
        // same pair after their two paging values.
        model.getProductDetail(productId,periods,this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_product_detail":
                    getView().showFailure(result.getMsg());
                    break;
                case "request_my_code":
                    getView().showRedirect(result.getMsg());
                    break;
                case "request_join_record":
                    getView().showDialog(result.getMsg());
                    break;
                case "request_publish_record":
                    getView().showToast(result.getMsg());
                    break;
                case "request_exchange":
                    getView().showMessage(result.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_product_detail":
                    showProductDetail((BaseResponse<JsonArray>) result);
                    break;
                case "request_my_code":
                    showMyCodes((BaseResponse<ArrayList<TreasureCodeBean>>) result);
                    break;
                case "request_join_record":
                    showJoinRecords((BaseResponse<ArrayList<JoinPeriodBean>>) result);
                    break;
                case "request_publish_record":
                    showPublishRecords((BaseResponse<ArrayList<PastPublishBean>>) result);
                    break;
                case "request_exchange":
                    showExchangeSuccess((BaseResponse<JsonArray>) result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Element 0 of the data array becomes the ProductDetailBean, and an empty array makes get(0)
     * throw IndexOutOfBoundsException.
     */
    private void showProductDetail(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showProductDetail(ProductDetailBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showFailure(result.getMsg());
        }
    }

    /**
     * The list goes to showTreasureCodes as returned, with no null or empty check.
     */
    private void showMyCodes(BaseResponse<ArrayList<TreasureCodeBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showTreasureCodes(result.getData());
        } else {
            getView().showRedirect(result.getMsg());
        }
    }

    private void showJoinRecords(BaseResponse<ArrayList<JoinPeriodBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showJoinPeriods(result.getData());
        } else {
            getView().showDialog(result.getMsg());
        }
    }

    private void showPublishRecords(BaseResponse<ArrayList<PastPublishBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showPublishList(result.getData());
        } else {
            getView().showToast(result.getMsg());
        }
    }

    /**
     * Code "1" builds an ExchangeSuccessBean from the first element. Other codes use showFailure,
     * the same call that product detail errors use.
     */
    private void showExchangeSuccess(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showExchangeSuccess(ExchangeSuccessBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showFailure(result.getMsg());
        }
    }

    @Override
    public void requestPublishRecords(int pageNum, int pageSize, int productId, int periods) {
        // Forwards to getPublishRecords. The reply comes back as type "request_publish_record"
        // and, on code "1", reaches showPublishList.
        model.getPublishRecords(pageNum,pageSize,productId,periods,this);
    }
}
