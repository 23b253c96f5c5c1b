package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api2.MyWinOrderRequest;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.contract.MyWinOrderView;
import com.valtalia.seizetreasure.contract.RecentWinPresenter;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

/**
 * Win order presenter. loadMyWinOrders loads orders, and confirmReceipt sends the receipt
 * confirmation for a product id and period.
 */
public class MyWinPresenter extends BasePresenter<MyWinOrderView> implements RecentWinPresenter {

    private MyWinOrderRequest model = new MyWinOrderRequest();

    public MyWinPresenter(@NonNull MyWinOrderView view) {
        super(view);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_confirm_receipt":
                    getView().showMessage(result.getMsg());
                    break;
                case "request_mywin_order":
                    // A transport failure on the order load reports through showLoadError. A
                    // non-"1" code on the same request uses showMessage.
                    getView().showLoadError(result.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                // The code is not checked here. The server message goes both to showMessage and to
                // showReceiptConfirmed.
                case "request_confirm_receipt":
                    getView().showMessage(result.getMsg());
                    getView().showReceiptConfirmed(result.getMsg());
                    break;
                case "request_mywin_order":
                    showMyWinOrders((BaseResponse<ArrayList<MyWinOrderBean>>) result);
                    break;
                default:
                    break;
            }
        }
    }

    private void showMyWinOrders(BaseResponse<ArrayList<MyWinOrderBean>> result) {
        if (result.getCode().equals("1")) {
            getView().showMyWinOrders(result.getData());
        } else {
            getView().showMessage(result.getMsg());
        }
    }


    @Override
    public void confirmReceipt(int productId, int periods) {
        model.confirmReceipt(productId,periods,this);
    }

    @Override
    public void loadMyWinOrders(int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status are forwarded unchanged.
        model.loadMyWinOrders(pageNum,pageSize,status,this);
    }
}
