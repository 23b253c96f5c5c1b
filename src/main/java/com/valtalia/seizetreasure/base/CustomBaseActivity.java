package com.valtalia.seizetreasure.base;

import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * Base of the app's screens; the SDK's WLHBaseActivity plays the whole role.
 *
 * @param <P> presenter类型
 */
public abstract class CustomBaseActivity<P extends IBasePresenter> extends WLHBaseActivity<P> {
}
