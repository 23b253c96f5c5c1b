package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 最新揭晓
 */

public interface RecentWinPresenter extends IBasePresenter {
    public void confirmReceipt(int productId, int periods);

    /**
     * The order is pageNum, pageSize, status; mixing up the three ints compiles silently.
     */
    public void loadMyWinOrders(int pageNum, int pageSize, int status);
}
