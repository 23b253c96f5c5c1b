/*
 * Shows a splash ad and closes the screen when the ad is dismissed. initView must look up the
 * container and skip view before initData calls initAd, because both are passed to
 * WLHAdUtils.showSplashAd. That call also receives two ad codes from WLHSplashAdUtils and a fixed
 * timeout. There is no presenter and no click handling.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHSplashAdListener;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.utils.WLHSplashAdUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;

public class WLHSplashActivity extends WLHBaseActivity {
    private FrameLayout mFlContainer;
    private TextView skipView;
    /**
     * Passed to showSplashAd as its timeout argument.
     */
    private static final int AD_TIME_OUT = 3000;


    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_splash;
    }

    @Override
    protected void initData() {
        initAd();
    }

    @Override
    protected void initView() {
        mFlContainer = findViewById(R.id.wlh_fl_splash_container);
        skipView = findViewById(R.id.wlh_skip_view);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    private void initAd() {
        // onDismiss is the only callback overridden, and it finishes the activity, so leaving this
        // screen depends on the ad utility calling it.
        WLHAdUtils.showSplashAd(getSelfActivity(), WLHSplashAdUtils.getTtCode(), WLHSplashAdUtils.getGdtCode(), mFlContainer, skipView, AD_TIME_OUT, new WLHSplashAdListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
