package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 商品操作
 */

public interface ExchangePresenter extends IBasePresenter {
    /**
     * All four arguments are ints, so swapped arguments still compile.
     */
    public void requestExchange(int productId, int periodId, int type, int count);

    public void requestRemind(int productId, int periodId);

    public void requestBuyDetail(int productId, int periodId, int type, int state);

}
