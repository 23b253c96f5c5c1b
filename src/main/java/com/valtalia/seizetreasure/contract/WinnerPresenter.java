package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 得奖人
 */

public interface WinnerPresenter extends IBasePresenter {
    /**
     * Same page, nextPage, state order as ShippingPresenter.requestPagedList.
     */
    public void requestWinnerList(int page, int nextPage, int state);

}
