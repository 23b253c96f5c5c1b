package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 分页
 */

public interface PagingPresenter extends IBasePresenter {
    /**
     * The order is currentPage then pageSize; swapping the two ints still compiles.
     */
    public void loadRecentlyWin(int currentPage, int pageSize);

    public void loadHomePage(int currentPage, int pageSize);
}
