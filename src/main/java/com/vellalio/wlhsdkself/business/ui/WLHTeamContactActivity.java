/*
 * Static contact screen: it loads its layout, has no presenter or data to fetch, and its only
 * handled click is the back row, which finishes the activity.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

/**
 * 团队联系: opened from the team screen's contact row.
 */
public class WLHTeamContactActivity extends WLHBaseActivity {
    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_team_contact;
    }

    @Override
    protected void initView() {
        // The activity itself is the listener; onClick reacts to this id only.
        findViewById(R.id.wlh_rl_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wlh_rl_back) {
            finish();
        }
    }
}
