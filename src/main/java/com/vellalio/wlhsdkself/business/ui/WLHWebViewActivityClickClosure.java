/*
 * AspectJ around-closure for WLHWebViewActivity clicks: run ignores its arguments and calls
 * onClickBody with the activity, view and join point from state.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WLHWebViewActivityClickClosure extends AroundClosure {
	
	public WLHWebViewActivityClickClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		WLHWebViewActivity.onClickBody((WLHWebViewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
