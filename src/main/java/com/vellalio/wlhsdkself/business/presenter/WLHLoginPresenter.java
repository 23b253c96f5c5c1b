/*
 * Sends a login code to WLHAccountModel and handles its reply for the view. Success and failure
 * replies take the same handler: code "1" caches the first data element as the user info, passes
 * that element's JSON text to the view and finishes the view's activity. Codes 90001 and 90002
 * produce no message, and any other code shows the server message.
 */
package com.vellalio.wlhsdkself.business.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.bean.WLHUserInfoBean;
import com.vellalio.wlhsdkself.business.contract.WLHLoginContract.LoginPtr;
import com.vellalio.wlhsdkself.business.contract.WLHLoginContract.LoginUI;
import com.vellalio.wlhsdkself.business.model.WLHAccountModel;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.network.BaseResponse;

public class WLHLoginPresenter extends BasePresenter<LoginUI> implements LoginPtr {
    private WLHAccountModel accountModel = new WLHAccountModel();

    public WLHLoginPresenter(@NonNull LoginUI view) {
        super(view);

    }

    @Override
    public void loginForWX(String code) {
        accountModel.loginForWX(code, this);
    }

    @Override
    public void onSuccess(String requestCode, BaseResponse bean) {
        // Replies that arrive after the view has detached are dropped, so no view method runs on a
        // closed screen.
        if(!isViewAttach()){
            return;
        }
        switch (requestCode) {
            case "wlh_request_code_wx_login":
                onLoginForWXResponse(bean);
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
            case "wlh_request_code_wx_login":
                onLoginForWXResponse(bean);
            default:
                break;
        }
    }

    private void onLoginForWXResponse(BaseResponse<JsonArray> bean) {
        // On code "1" data must be a non-empty JSON array; the user info is cached before the view
        // callback, so code run from onLoginForWXSuccess already sees the new info.
        if (bean.getCode().equals("1")) {
            WLHCacheUtils.setUserInfoBean(WLHUserInfoBean.getBean(bean.getData().get(0)));
            getView().onLoginForWXSuccess(bean.getData().get(0).toString());
            getView().getSelfActivity().finish();
        } else if (bean.getCode().equals("90001") || bean.getCode().equals("90002")) {
        } else {
            getView().showMessage(bean.getMsg());
        }
    }
}
