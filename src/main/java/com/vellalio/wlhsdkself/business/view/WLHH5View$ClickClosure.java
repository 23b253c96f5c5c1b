package com.vellalio.wlhsdkself.business.view;

import android.view.View;

import f.a.b.a.a_2;

public class WLHH5View$ClickClosure extends a_2 {
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0, 1 and 2 follow the array order built in WLHH5View.onClick.
		WLHH5View.onClickBody((WLHH5View) (state[0]), (View) (state[1]), (f.a.a.a_2) (state[2]));
		return null;
	}

	public WLHH5View$ClickClosure (Object[] args) {
		super(args);
	}
}
