/*
 * Submits payment for a set of won orders through WinOrderApi and shows the result.
 * requestWinOrders hands its arguments to payWinOrders with this presenter as the callback, and
 * the reply of type "request_toapply_pay" is then routed by onSuccess or onFailure. Code "1" turns
 * the first data element into an ApplyPayBean for showApplyPay. Any other code, or a failure
 * callback, shows the server message.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.WinOrderApi;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.ApplyPayBean;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.contract.ApplyPayView;
import com.valtalia.seizetreasure.contract.MyWinOrderPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class ApplyPayPresenter extends CustomBasePresenter<ApplyPayView> implements MyWinOrderPresenter {

    WinOrderApi model = new WinOrderApi();

    public ApplyPayPresenter(@NonNull ApplyPayView view) {
        super(view);
    }

    @Override
    public void requestWinOrders(ArrayList<MyWinOrderBean> orders, String addressId, int payType, String remarks) {
        // All four arguments go to the server unchanged. payType is an int, while addressId and
        // remarks are strings.
        model.payWinOrders(orders,addressId,payType,remarks,this);
    }

    @Override
    public void onFailure(String type, BaseResponse result) {
        // Any type other than "request_toapply_pay" is ignored, and so is a reply that arrives
        // while isViewAttach() is false.
        if (isViewAttach()) {
            switch (type) {
                case "request_toapply_pay":
                    getView().showMessage(result.getMsg());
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
                case "request_toapply_pay":
                    showApplyPayResult(result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only element 0 of the data array is read, and an empty array makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void showApplyPayResult(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showApplyPay(ApplyPayBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showMessage(result.getMsg());
        }
    }
}
