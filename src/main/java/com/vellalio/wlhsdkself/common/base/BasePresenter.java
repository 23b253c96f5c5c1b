package com.vellalio.wlhsdkself.common.base;

import androidx.annotation.NonNull;

import com.vellalio.wlhsdkself.network.BaseCallback;

import java.lang.ref.WeakReference;

/**
 * 功能描述:Presenter基类。Model的请求结果回调到Presenter自身(onSuccess/onFailure由子类实现)。
 *
 * @param <V> view类型
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter, BaseCallback {

    private WeakReference<V> viewRef;

    public BasePresenter(@NonNull V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * False once the view is gone or its screen was destroyed, so late responses are dropped.
     */
    public boolean isViewAttach() {
        return getView() != null;
    }

    /**
     * Called by BaseActivity/BaseFragment when their screen is destroyed.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
