/*
 * Single callback through which a view receives the list of TreasureRecordBean items.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 获奖记录
 */

public interface TreasureRecordView extends IBaseView {
    public void showTreasureRecords(ArrayList<TreasureRecordBean> treasureRecordBeans);

}
