/*
 * Fetches the calculation detail of one period through CalculationDetailRequest and reports it to
 * a CalculationView. The request calls back onSuccess or onFailure with the type
 * "request_calculation_detail". Other types, and callbacks that arrive while isViewAttach() is
 * false, are ignored. On code "1", element 0 of the data array becomes a CalculationBean. Any
 * other code, and a failure callback, end in showMessage with the server text.
 */
package com.valtalia.seizetreasure.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.CalculationDetailRequest;
import com.valtalia.seizetreasure.base.CustomBasePresenter;
import com.valtalia.seizetreasure.bean.CalculationBean;
import com.valtalia.seizetreasure.contract.CalculationView;
import com.valtalia.seizetreasure.contract.TabPresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

/**
 * Loads the calculation detail for one period. The TabPresenter loadCalculationDetail call carries
 * the period number.
 */
public class CalculationPresenter extends CustomBasePresenter<CalculationView> implements TabPresenter {

    private CalculationDetailRequest model = new CalculationDetailRequest();


    public CalculationPresenter(@NonNull CalculationView view) {
        super(view);
    }

    @Override
    public void loadCalculationDetail(int period) {
        // The period is passed on as given, with no range check here.
        model.loadCalculationDetail(period, this);
    }


    @Override
    public void onFailure(String type, BaseResponse result) {
        if (isViewAttach()) {
            switch (type) {
                case "request_calculation_detail":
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
                case "request_calculation_detail":
                    showCalculation(result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The data is taken to be a JsonArray. get(0) throws on an empty array, and a payload that is
     * not an array fails with ClassCastException once getData() is read.
     */
    private void showCalculation(BaseResponse<JsonArray> result) {
        if (result.getCode().equals("1")) {
            getView().showCalculation(CalculationBean.objectFromData(result.getData().get(0)));
        } else {
            getView().showMessage(result.getMsg());
        }
    }
}
