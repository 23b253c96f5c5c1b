package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 得奖人
 */

public interface WinnerPresenter extends IBasePresenter {
    /**
     * Same pageNum, pageSize, status order as ShippingPresenter.requestPagedList.
     */
    public void requestWinnerList(int pageNum, int pageSize, int status);

}
