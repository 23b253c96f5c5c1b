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
     * Publish results and order errors both arrive as raw strings.
     */
    public void showPublishResult(String result);

    public void showOrderError(String result);
}
