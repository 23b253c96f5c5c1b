/*
 * Contract a screen implements so a presenter can reach its Activity, show messages and toggle
 * loading.
 */
package com.vellalio.wlhsdkself.common.base;

import android.app.Activity;

/**
 * 功能描述:MVP中View的基础接口
 */
public interface IBaseView {

    /**
     * @return 当前界面所在的Activity
     */
    Activity getSelfActivity();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
