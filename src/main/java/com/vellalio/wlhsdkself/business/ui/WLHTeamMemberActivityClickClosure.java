/*
 * AspectJ around-closure for WLHTeamMemberActivity clicks: run ignores its arguments and calls
 * onClickBody with the activity, view and join point held in state slots 0–2.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WLHTeamMemberActivityClickClosure extends AroundClosure {
	
	public WLHTeamMemberActivityClickClosure(Object[] state) {
		super(state);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		WLHTeamMemberActivity.onClickBody((WLHTeamMemberActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
