/*
 * Drives the withdraw screen: asset balances come from WLHAccountModel, while the option list, the
 * second-level list of an option and the submission of a chosen option go through
 * WLHWithdrawModel. Both list requests send currency "rmb". Each reply, success or failure, is
 * routed by request code to a handler that checks the reply code. Code "1" passes the parsed data
 * to the view; codes 90001 and 90002 show nothing, though a submit still reports failure; any
 * other code shows the server message.
 */
package com.vellalio.wlhsdkself.business.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vellalio.wlhsdkself.business.bean.WLHAssetsItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawContract.WithdrawPtr;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawContract.WithdrawUI;
import com.vellalio.wlhsdkself.business.model.WLHAccountModel;
import com.vellalio.wlhsdkself.business.model.WLHWithdrawModel;
import com.vellalio.wlhsdkself.business.utils.WLHWithdrawUtils;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class WLHWithdrawPresenter extends BasePresenter<WithdrawUI> implements WithdrawPtr {

    private WLHAccountModel accountModel = new WLHAccountModel();
    private WLHWithdrawModel withdrawModel = new WLHWithdrawModel();

    public WLHWithdrawPresenter(@NonNull WithdrawUI view) {
        super(view);

    }

    @Override
    public void assetsInfo(ArrayList<String> coins) {
        // The coin list is passed through unchanged; the reply arrives under
        // "wlh_request_code_assets_info".
        accountModel.assetsInfo(coins, this);
    }

    @Override
    public void withdrawList() {
        withdrawModel.withdrawList("rmb", this);
    }

    @Override
    public void withdrawSecondList(String pointCode) {
        withdrawModel.withdrawSecondList("rmb", pointCode, this);
    }

    @Override
    public void withdrawSubmit(String pointCode) {
        withdrawModel.withdrawSubmit(pointCode, this);
    }

    @Override
    public void onSuccess(String requestCode, BaseResponse bean) {
        // Replies arriving after the view has detached are dropped for every request code.
        if(!isViewAttach()){
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_assets_info":
                onAssetsInfoResponse(bean);
                break;
            case "wlh_request_code_withdraw_list":
                onWithdrawListResponse(bean);
                break;
            case "wlh_request_code_withdraw_second_list":
                onWithdrawSecondListResponse(bean);
                break;
            case "wlh_request_code_withdraw_submit":
                onWithdrawSubmitResponse(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String requestCode, BaseResponse bean) {
        if(!isViewAttach()){
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_assets_info":
                onAssetsInfoResponse(bean);
                break;
            case "wlh_request_code_withdraw_list":
                onWithdrawListResponse(bean);
                break;
            case "wlh_request_code_withdraw_second_list":
                onWithdrawSecondListResponse(bean);
                break;
            case "wlh_request_code_withdraw_submit":
                onWithdrawSubmitResponse(bean);
                break;
            default:
                break;
        }
    }

    /**
     * On code "1" the raw data JSON goes first to the listener from WLHWithdrawUtils, which must
     * be set, and only then is parsed into asset items for the view. This handler has no
     * 90001/90002 branch, so those codes show the message too.
     */
    private void onAssetsInfoResponse(BaseResponse<JsonElement> bean) {
        if (bean.getCode().equals("1")) {

            WLHWithdrawUtils.getWlhAccountAssetsInfoCallbackListener().onAssetsInfoSuccess(bean.getData().toString());

            ArrayList<WLHAssetsItemBean> res = WLHAssetsItemBean.getBeans(bean.getData());
            getView().onAssetsInfoSuccess(res);
        } else {
            getView().showMessage(bean.getMsg());
        }
    }

    private void onWithdrawListResponse(BaseResponse bean) {
        if (bean.getCode().equals("1")) {
            // The data for this request code is expected to be a list of WLHWithdrawItemBean
            // already; the cast converts nothing, so a different data type fails here.
            ArrayList<WLHWithdrawItemBean> res = (ArrayList<WLHWithdrawItemBean>) bean.getData();
            getView().onWithdrawListSuccess(res);
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
        } else {
            getView().showMessage(bean.getMsg());
        }
    }

    private void onWithdrawSecondListResponse(BaseResponse bean) {
        if (bean.getCode().equals("1")) {
            ArrayList<WLHWithdrawItemBean> res = (ArrayList<WLHWithdrawItemBean>) bean.getData();
            getView().onWithdrawSecondListSuccess(res);
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
        } else {
            getView().showMessage(bean.getMsg());
        }
    }

    private void onWithdrawSubmitResponse(BaseResponse bean) {
        if (bean.getCode().equals("1")) {
            // The data must be a JSON array whose first element is a string; for example data
            // ["abc"] passes "abc" to the view.
            getView().onWithdrawSubmitSuccess(((JsonArray) bean.getData()).get(0).getAsString());
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
            // No message for these codes, but the view is still told the submit ended without
            // success.
            getView().onWithdrawSubmitFail();
        } else {
            getView().showMessage(bean.getMsg());
            getView().onWithdrawSubmitFail();
        }
    }
}
