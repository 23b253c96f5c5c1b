/*
 * Makes showMessage in every presenter-backed fragment show the text as a toast through
 * ToastUtils, using getSelfActivity as context, the same behaviour as WLHBaseActivity.
 */
package com.vellalio.wlhsdkself.business.custom;

import com.vellalio.wlhsdkself.common.base.BaseFragment;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

/**
 * 定制BaseFragment
 *
 * @param <P> presenter类型
 */
public abstract class WLHBaseFragment<P extends IBasePresenter> extends BaseFragment<P> {
    @Override
    public void showMessage(String message) {
        ToastUtils.show(getSelfActivity(), message);
    }
}
