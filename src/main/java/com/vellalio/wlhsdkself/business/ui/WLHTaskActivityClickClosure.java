/*
 * Holds one click's state so ClickThrottle's around advice can run WLHTaskActivity.onClickBody.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WLHTaskActivityClickClosure extends AroundClosure {
    public WLHTaskActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and unpacks state in onClick's order.
        Object[] state = this.state;
        WLHTaskActivity.onClickBody((WLHTaskActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
