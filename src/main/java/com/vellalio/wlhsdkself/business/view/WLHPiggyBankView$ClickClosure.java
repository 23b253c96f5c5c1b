package com.vellalio.wlhsdkself.business.view;

import android.view.View;

import f.a.b.a.a_2;

public class WLHPiggyBankView$ClickClosure extends a_2 {
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indexes 0, 1 and 2 follow the array order built in WLHPiggyBankView.onClick.
		WLHPiggyBankView.onClickBody((WLHPiggyBankView) (state[0]), (View) (state[1]), (f.a.a.a_2) (state[2]));
		return null;
	}

	public WLHPiggyBankView$ClickClosure (Object[] args) {
		super(args);
	}
}
