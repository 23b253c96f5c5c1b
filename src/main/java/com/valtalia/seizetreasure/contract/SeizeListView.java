/*
 * Callbacks for a paged list: showSeizeList and showMoreSeizeTreasures carry list pages. Refresh
 * failures and load-more failures each have their own error callback.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 夺宝分页列表
 */

public interface SeizeListView extends IBaseView {
    public void showSeizeList(ArrayList<SeizeTreasureBean> lists);

    public void showMoreSeizeTreasures(ArrayList<SeizeTreasureBean> classifyList);

    public void showRefreshError(String errorMessage);

    public void showLoadMoreError(String errorMessage);

}
