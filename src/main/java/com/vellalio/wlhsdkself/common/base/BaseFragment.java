package com.vellalio.wlhsdkself.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:Fragment基类
 * <p>
 * The presenter is bound in onCreate; the view is inflated from setLayout, then initWidget → initData →
 * initListener. Clicks on views given this fragment as listener go to widgetClick. While created it is
 * registered with EventBus; every BaseEvent goes to onEvent.
 *
 * @param <P> presenter类型
 */
public abstract class BaseFragment<P extends IBaseXPresenter> extends Fragment implements IBaseView, View.OnClickListener {

    private P mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onBindPresenter();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(view);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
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
    protected abstract int setLayout();

    protected abstract void initWidget(View root);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void widgetClick(View v);

    /**
     * @return this page's presenter, or null when it has none
     */
    public abstract P onBindPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        onEvent(event);
    }

    /**
     * Receives every BaseEvent posted while this page exists.
     */
    protected void onEvent(BaseEvent event) {
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getSelfActivity(), message);
    }

    @Override
    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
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
