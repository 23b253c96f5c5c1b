/*
 * Single request that asks the presenter to load free recommendations.
 */
package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 首页控制器
 */

public interface HomePagePresenter extends IBasePresenter {
    public void loadFreeRecommend();
}
