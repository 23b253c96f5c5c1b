package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 分页
 */

public interface PagingPresenter extends IBasePresenter {
    /**
     * The order is type then state; swapping the two ints still compiles.
     */
    public void requestPage(int type, int state);

    public void requestCount(int count, int type);
}
