package com.valtalia.seizetreasure.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * 最新揭晓
 */

public interface RecentWinPresenter extends IBasePresenter {
    public void requestRecentWins(int page, int type);

    /**
     * The order is page, state, type; mixing up the three ints compiles silently.
     */
    public void requestSeizeList(int page, int state, int type);
}
