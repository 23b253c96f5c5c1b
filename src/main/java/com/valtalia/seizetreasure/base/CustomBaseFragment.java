package com.valtalia.seizetreasure.base;

import com.vellalio.wlhsdkself.business.custom.WLHBaseFragment;
import com.vellalio.wlhsdkself.common.base.IBasePresenter;

/**
 * Base of the app's pager pages; the SDK's WLHBaseFragment plays the whole role.
 *
 * @param <P> presenter类型
 */
public abstract class CustomBaseFragment<P extends IBasePresenter> extends WLHBaseFragment<P> {
}
