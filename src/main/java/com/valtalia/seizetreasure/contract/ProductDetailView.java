/*
 * Callbacks a product detail screen implements, for the detail itself, treasure codes, exchange
 * success, past publishes and join periods. Four more methods each carry one string: failure,
 * toast, dialog or redirect.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 商品详情
 */

public interface ProductDetailView extends IBaseView {
    public void showProductDetail(ProductDetailBean productDetailBean);

    public void showTreasureCodes(ArrayList<TreasureCodeBean> treasureCodeBeans);

    public void showExchangeSuccess(ExchangeSuccessBean exchangeSuccessBean);

    public void showFailure(String failure);

    public void showPublishList(ArrayList<PastPublishBean> publishBeans);

    /**
     * Like showFailure, these three take one String each, so which method is called, not the
     * argument, tells the view how to present it.
     */
    public void showToast(String failure);

    public void showDialog(String failure);

    public void showRedirect(String failure);

    public void showJoinPeriods(ArrayList<JoinPeriodBean> joinPeriodBeans);
}
