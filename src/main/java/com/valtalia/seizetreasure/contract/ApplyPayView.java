/*
 * Single callback through which a view receives the result of a payment request.
 */
package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.ApplyPayBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

/**
 * 申请支付
 */

public interface ApplyPayView extends IBaseView {

    public void showApplyPay(ApplyPayBean applyPayBean);
}
