package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 夺宝详情
 */

public interface TreasureDetailPresenter extends IBasePresenter {
    public void loadClassifyTabs();

    /**
     * productTypeId and topTabLabel are Strings; the page arguments are ints.
     */
    public void loadTreasureList(String productTypeId, String topTabLabel, int pageNum, int pageSize);
}
