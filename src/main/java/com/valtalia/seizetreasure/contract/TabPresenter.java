package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * tab切换
 */

public interface TabPresenter extends IBasePresenter {
    /**
     * Takes a position, not an id; callers pass the tab index.
     */
    public void selectTab(int tabPosition);
}
