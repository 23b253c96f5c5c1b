/*
 * Links a presenter that asks for withdrawal records by page number with a view that receives each
 * page as a list of record beans through onWithdrawRecordListSuccess.
 */
package com.vellalio.wlhsdkself.business.contract;

import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.base.IBaseView;

import java.util.ArrayList;

/**
 * 提现记录
 */
public final class WLHWithdrawRecordContract {
    public interface WithdrawRecordUI extends IBaseView {
        void onWithdrawRecordListSuccess(ArrayList<WLHWithdrawRecordItemBean> list);
    }

    public interface WithdrawRecordPtr extends IBasePresenter {
        void withdrawRecordList(int page);
    }
}
