package com.valtalia.seizetreasure.contract;

import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;

import java.util.ArrayList;

/**
 * 我中奖的订单
 */

public interface MyWinOrderPresenter extends IBasePresenter {
    /**
     * Takes the caller's list along with filters; id and status are strings.
     */
    public void requestWinOrders(ArrayList<MyWinOrderBean> myWinOrders, String id, int type, String status);

}
