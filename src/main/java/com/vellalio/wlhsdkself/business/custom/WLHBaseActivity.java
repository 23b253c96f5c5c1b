/*
 * Gives every presenter-backed activity a showMessage that shows the text as a toast through
 * ToastUtils, with the Activity from getSelfActivity as the context.
 */
package com.vellalio.wlhsdkself.business.custom;

import com.vellalio.wlhsdkself.common.base.BaseActivity;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

/**
 * 定制BaseActivity
 *
 * @param <P> presenter类型
 */
public abstract class WLHBaseActivity<P extends IBasePresenter> extends BaseActivity<P> {
    @Override
    public void showMessage(String message) {
        ToastUtils.show(getSelfActivity(), message);
    }
}
