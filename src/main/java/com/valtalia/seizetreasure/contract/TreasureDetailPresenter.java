package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 夺宝详情
 */

public interface TreasureDetailPresenter extends IBasePresenter {
    public void loadDetail();

    /**
     * page and nextPage are Strings here, unlike the int pages used elsewhere.
     */
    public void loadTreasureList(String page, String nextPage, int state, int type);
}
