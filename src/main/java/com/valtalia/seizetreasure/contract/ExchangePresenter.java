/*
 * Requests for one product period's detail and its paged join and publish records.
 */
package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 商品操作
 */

public interface ExchangePresenter extends IBasePresenter {
    /**
     * All four arguments are ints in the order pageNum, pageSize, productId, periods.
     */
    public void requestJoinRecords(int pageNum, int pageSize, int productId, int periods);

    public void requestProductDetail(int productId, int periods);

    public void requestPublishRecords(int pageNum, int pageSize, int productId, int periods);

}
