/*
 * Single request, with no arguments, for the presenter to load its data.
 */
package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 刷新分页
 */

public interface RefreshPresenter extends IBasePresenter {


    public void loadData();
}
