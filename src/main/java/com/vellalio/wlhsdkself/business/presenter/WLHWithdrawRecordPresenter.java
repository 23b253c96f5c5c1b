/*
 * Fetches one page of withdraw records in currency "rmb" from WLHWithdrawModel and passes the
 * result to the view. Success and failure replies share one handler chosen by request code: code
 * "1" gives the record list to the view, codes 90001 and 90002 are dropped without a message, and
 * any other code shows the server message.
 */
package com.vellalio.wlhsdkself.business.presenter;

import androidx.annotation.NonNull;

import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawRecordContract.WithdrawRecordPtr;
import com.vellalio.wlhsdkself.business.contract.WLHWithdrawRecordContract.WithdrawRecordUI;
import com.vellalio.wlhsdkself.business.model.WLHWithdrawModel;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

public class WLHWithdrawRecordPresenter extends BasePresenter<WithdrawRecordUI> implements WithdrawRecordPtr {
    private WLHWithdrawModel withdrawModel = new WLHWithdrawModel();

    public WLHWithdrawRecordPresenter(@NonNull WithdrawRecordUI view) {
        super(view);

    }
    @Override
    public void onSuccess(String requestCode, BaseResponse bean) {
        // Replies arriving after the view has detached are dropped, so the view gets neither a
        // list nor a message.
        if (!isViewAttach()) {
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_withdraw_record_list":
                onWithdrawRecordListResponse(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String requestCode, BaseResponse bean) {
        if (!isViewAttach()) {
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_withdraw_record_list":
                onWithdrawRecordListResponse(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void withdrawRecordList(int page) {
        withdrawModel.withdrawRecordList("rmb", page, this);
    }

    private void onWithdrawRecordListResponse(BaseResponse bean) {
        if (bean.getCode().equals("1")) {
            // The data is expected to be a list of WLHWithdrawRecordItemBean already; the cast
            // converts nothing, and an empty page reaches the view as an empty list.
            ArrayList<WLHWithdrawRecordItemBean> res = (ArrayList<WLHWithdrawRecordItemBean>) bean.getData();
            getView().onWithdrawRecordListSuccess(res);
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
        } else {
            getView().showMessage(bean.getMsg());
        }
    }
}
