/*
 * Single callback through which a view receives a CalculationBean with calculation details.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.CalculationBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

/**
 * 计算详情
 */

public interface CalculationView extends IBaseView {
    public void showCalculation(CalculationBean calculationBean);
}
