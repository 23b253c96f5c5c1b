package com.valtalia.seizetreasure.base;

import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

/**
 * Base of the app's screens; the SDK's WLHBaseActivity plays the whole role. Every screen closes on
 * the exit event that exit login and account logout post (the app exits).
 *
 * @param <P> presenter类型
 */
public abstract class CustomBaseActivity<P extends IBasePresenter> extends WLHBaseActivity<P> {
    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        if ("event_code_exit_app".equals(event.getCode())) {
            finish();
        }
    }
}
