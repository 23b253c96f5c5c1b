/*
 * AspectJ around-closure that replays a WLHH5View click: run ignores its arguments, casts the
 * stored view, clicked View and JoinPoint, and calls onClickBody, returning null.
 */
package com.vellalio.wlhsdkself.business.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class WLHH5ViewClickClosure extends AroundClosure {
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0, 1 and 2 follow the array order built in WLHH5View.onClick.
		WLHH5View.onClickBody((WLHH5View) (state[0]), (View) (state[1]), (org.aspectj.lang.JoinPoint) (state[2]));
		return null;
	}

	public WLHH5ViewClickClosure(Object[] args) {
		super(args);
	}
}
