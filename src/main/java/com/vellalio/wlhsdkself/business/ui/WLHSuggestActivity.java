/*
 * Shows a menu of five suggestion rows and a back button. Each row opens WLHSuggestSubmitActivity
 * with the row's zero-based index in the "position" extra, and back simply finishes. The activity
 * binds no presenter and reports pause and resume to Umeng analytics.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.umeng.analytics.MobclickAgent;

public class WLHSuggestActivity extends WLHBaseActivity {
    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_suggest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The activity listens for clicks on all six views, and onClick dispatches them by id.
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        RelativeLayout rlAdvice1 = findViewById(R.id.wlh_rl_advice_1);
        RelativeLayout rlAdvice2 = findViewById(R.id.wlh_rl_advice_2);
        RelativeLayout rlAdvice3 = findViewById(R.id.wlh_rl_advice_3);
        RelativeLayout rlAdvice4 = findViewById(R.id.wlh_rl_advice_4);
        RelativeLayout rlAdvice5 = findViewById(R.id.wlh_rl_advice_5);
        rlBack.setOnClickListener(this);
        rlAdvice1.setOnClickListener(this);
        rlAdvice2.setOnClickListener(this);
        rlAdvice3.setOnClickListener(this);
        rlAdvice4.setOnClickListener(this);
        rlAdvice5.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // Returning null means this screen works without a presenter.
        return null;
    }

    /**
     * The index is sent as an int extra, so the receiver must read it as an int; the first row
     * sends 0 and the fifth sends 4.
     */
    private void adviceSubmitActivity(int position) {
        Intent intent = new Intent(getSelfActivity(), WLHSuggestSubmitActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Resource ids of a library module are not constants, so no switch here
        int id = v.getId();
        // Each advice row maps to its index minus one, for example the third row calls
        // adviceSubmitActivity(2).
        if (id == R.id.wlh_rl_back) {
            finish();
        } else if (id == R.id.wlh_rl_advice_1) {
            adviceSubmitActivity(0);
        } else if (id == R.id.wlh_rl_advice_2) {
            adviceSubmitActivity(1);
        } else if (id == R.id.wlh_rl_advice_3) {
            adviceSubmitActivity(2);
        } else if (id == R.id.wlh_rl_advice_4) {
            adviceSubmitActivity(3);
        } else if (id == R.id.wlh_rl_advice_5) {
            adviceSubmitActivity(4);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking pairs this call with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
