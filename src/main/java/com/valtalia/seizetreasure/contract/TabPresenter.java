package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * tab切换
 */

public interface TabPresenter extends IBasePresenter {
    /**
     * Takes the period whose calculation is loaded, not a tab index.
     */
    public void loadCalculationDetail(int period);
}
