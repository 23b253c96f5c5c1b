package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 我中奖的订单
 */

public interface MyWinOrderView extends IBaseView {
    public void showMyWinOrders(ArrayList<MyWinOrderBean> myWinOrders);

    /**
     * A failed order load and a confirmed receipt both arrive as raw strings.
     */
    public void showLoadError(String errorMessage);

    public void showReceiptConfirmed(String message);
}
