/*
 * Pairs a presenter that takes a WX authorization code through loginForWX with a view told of
 * success by a message string.
 */
package com.vellalio.wlhsdkself.business.contract;

import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.base.IBaseView;

/**
 * 登录相关
 */
public final class WLHLoginContract {

    public interface LoginPtr extends IBasePresenter {
        void loginForWX(String code);
    }

    public interface LoginUI extends IBaseView {
        void onLoginForWXSuccess(String msg);
    }

}
