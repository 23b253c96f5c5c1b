/*
 * Carries one click's activity, view and join point so ClickThrottle's around advice can run
 * WLHSuggestSubmitActivity.onClickBody.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WLHSuggestSubmitActivityClickClosure extends AroundClosure {
    public WLHSuggestSubmitActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args; the state order must match the array built in onClick.
        Object[] state = this.state;
        WLHSuggestSubmitActivity.onClickBody((WLHSuggestSubmitActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
