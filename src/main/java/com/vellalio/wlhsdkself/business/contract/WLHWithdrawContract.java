/*
 * Declares the withdrawal screen's presenter and view pair, where each presenter request has a
 * matching success callback on the view: the first list, asset info for a list of codes, a second
 * list keyed by a group code, and submission. Only submission has its own failure callback,
 * onWithdrawSubmitFail; the other requests have no failure callback declared here.
 */
package com.vellalio.wlhsdkself.business.contract;

import com.vellalio.wlhsdkself.business.bean.WLHAssetsItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 提现相关
 */
public final class WLHWithdrawContract {
    public interface WithdrawUI extends IBaseView {
        void onWithdrawListSuccess(ArrayList<WLHWithdrawItemBean> list);

        void onAssetsInfoSuccess(ArrayList<WLHAssetsItemBean> list);

        void onWithdrawSecondListSuccess(ArrayList<WLHWithdrawItemBean> list);

        void onWithdrawSubmitSuccess(String msg);

        void onWithdrawSubmitFail();
    }

    public interface WithdrawPtr extends IBasePresenter {
        void withdrawList();

        void assetsInfo(ArrayList<String> list);

        void withdrawSecondList(String groupCode);

        /**
         * Only the chosen item's pointCode is sent.
         */
        void withdrawSubmit(String pointCode);
    }
}
