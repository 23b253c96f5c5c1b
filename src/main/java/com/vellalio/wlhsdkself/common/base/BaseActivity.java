package com.vellalio.wlhsdkself.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:Activity基类
 * <p>
 * onCreate: bind the presenter, set the layout, then initView → handleIntent → initData → initListener.
 * While created it is registered with EventBus; every BaseEvent goes to onEvent.
 *
 * @param <P> presenter类型
 */
public abstract class BaseActivity<P extends IBaseXPresenter> extends AppCompatActivity implements IBaseView, View.OnClickListener {

    private P mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onBindPresenter();
        setContentView(setContentViewId(savedInstanceState));
        EventBus.getDefault().register(this);
        initView();
        handleIntent(getIntent());
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Not hideLoading(): pages override it to reload their data.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).detachView();
        }
        super.onDestroy();
    }

    /**
     * @return 布局id
     */
    protected abstract int setContentViewId(Bundle savedInstanceState);

    protected abstract void initView();

    /**
     * Reads the extras of the starting intent; runs after initView and before initData.
     */
    protected void handleIntent(Intent intent) {
    }

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * @return this screen's presenter, or null when it has none
     */
    public abstract P onBindPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        onEvent(event);
    }

    /**
     * Receives every BaseEvent posted while this screen exists.
     */
    protected void onEvent(BaseEvent event) {
    }

    @Override
    public Activity getSelfActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
