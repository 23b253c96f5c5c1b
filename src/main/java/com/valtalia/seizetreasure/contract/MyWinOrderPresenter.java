package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * 我中奖的订单
 */

public interface MyWinOrderPresenter extends IBasePresenter {
    /**
     * Takes the orders with the address id, pay type and remarks; addressId and remarks are strings.
     */
    public void requestWinOrders(ArrayList<MyWinOrderBean> orders, String addressId, int payType, String remarks);

}
