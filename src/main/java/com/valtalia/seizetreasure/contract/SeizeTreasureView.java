/*
 * Callbacks for a screen with classify tabs and treasure lists. Tab loading and list loading
 * report failures through separate error callbacks.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.ClassifyTabBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 夺宝分类及列表
 */

public interface SeizeTreasureView extends IBaseView {
    public void showClassifyTabs(ArrayList<ClassifyTabBean> classifyList);

    public void showSeizeTreasures(ArrayList<SeizeTreasureBean> lists);

    public void showLoadError(String errorMessage);

    public void showClassifyTabsError(String error);
}
