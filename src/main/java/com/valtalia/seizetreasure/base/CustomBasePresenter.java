package com.valtalia.seizetreasure.base;

import androidx.annotation.NonNull;

import com.vellalio.wlhsdkself.common.base.BasePresenter;
import com.vellalio.wlhsdkself.common.base.IBaseView;

/**
 * Base of the app's presenters: the SDK's BasePresenter holds the view and is the BaseCallback
 * handed to the api2 requests.
 *
 * @param <V> view类型
 */
public abstract class CustomBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    public CustomBasePresenter(@NonNull V view) {
        super(view);
    }
}
