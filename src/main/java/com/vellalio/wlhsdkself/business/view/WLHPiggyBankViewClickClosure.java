/*
 * AspectJ around-closure that replays a WLHPiggyBankView click: run ignores its arguments, casts
 * the stored view, clicked View and JoinPoint, and passes them to onClickBody, returning null.
 */
package com.vellalio.wlhsdkself.business.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class WLHPiggyBankViewClickClosure extends AroundClosure {
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0, 1 and 2 follow the array order built in WLHPiggyBankView.onClick.
		WLHPiggyBankView.onClickBody((WLHPiggyBankView) (state[0]), (View) (state[1]), (org.aspectj.lang.JoinPoint) (state[2]));
		return null;
	}

	public WLHPiggyBankViewClickClosure(Object[] args) {
		super(args);
	}
}
