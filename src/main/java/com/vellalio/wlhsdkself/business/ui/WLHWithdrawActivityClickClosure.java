/*
 * Carries the activity, clicked view and join point for ClickThrottle's around advice; running it
 * calls WLHWithdrawActivity.handleClick with them and returns null.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WLHWithdrawActivityClickClosure extends AroundClosure {
    public WLHWithdrawActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WLHWithdrawActivity.handleClick((WLHWithdrawActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
