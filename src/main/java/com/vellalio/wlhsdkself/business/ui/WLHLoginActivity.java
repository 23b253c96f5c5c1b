/*
 * Provides a login screen with WeChat sign-in behind an agreement checkbox, plus two links that
 * open agreement pages in WLHWebViewActivity. Tapping WeChat login checks the box, shows loading,
 * confirms WeChat is installed and sends a SendAuth request through the WeChat open SDK. A
 * BaseEvent with the WeChat login code reaches onEvent, which passes its data to
 * WLHLoginPresenter. The presenter answers through onLoginForWXSuccess, which forwards the user
 * info together with the "position" extra read from the launching intent. Pause and resume are
 * reported to Umeng analytics.
 */
package com.vellalio.wlhsdkself.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.contract.WLHLoginContract;
import com.vellalio.wlhsdkself.business.custom.WLHBaseActivity;
import com.vellalio.wlhsdkself.business.presenter.WLHLoginPresenter;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

public class WLHLoginActivity extends WLHBaseActivity<WLHLoginContract.LoginPtr> implements WLHLoginContract.LoginUI {
    private CheckBox mCbAgreement;
    /**
     * Read from the "position" extra in handleIntent and passed unchanged to handleWXCallback; it
     * is null when the extra is absent.
     */
    private String position;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.wlh_activity_login;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        position = intent.getStringExtra("position");
    }

    @Override
    protected void initData() {
        // When s_shenhe is 1 the box starts unchecked, so the user must tick it before
        // checkAgreement lets login proceed; any other value pre-checks it. This relies on
        // initView having already assigned mCbAgreement.
        if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
            mCbAgreement.setChecked(false);
        } else {
            mCbAgreement.setChecked(true);
        }

    }

    @Override
    protected void initView() {
        RelativeLayout rlBack = findViewById(R.id.wlh_rl_back);
        LinearLayout llLoginWX = findViewById(R.id.wlh_ll_login_wx);
        mCbAgreement = findViewById(R.id.wlh_cb_login_agreement);
        TextView tvAgreement1 = findViewById(R.id.wlh_tv_login_agreement_1);
        TextView tvAgreement2 = findViewById(R.id.wlh_tv_login_agreement_2);

        // The activity is the single click listener for all four views, and onClick tells them
        // apart by id.
        rlBack.setOnClickListener(this);
        llLoginWX.setOnClickListener(this);
        tvAgreement1.setOnClickListener(this);
        tvAgreement2.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public WLHLoginContract.LoginPtr onBindPresenter() {
        return new WLHLoginPresenter(this);
    }

    private void checkWXIsInstall() {
        if (WLHWXUtils.getApi(getSelfActivity()).isWXAppInstalled()) {
            applyWeChat();
        } else {
            ToastUtils.show(getSelfActivity(), "未安装微信");
            // No request goes out on this path, so the loading that onClick showed is hidden here.
            hideLoading();
        }
    }

    private void applyWeChat() {
        // The snsapi_userinfo scope requests access to the user's profile. sendReq only dispatches
        // the request and returns no login result here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WLHWXUtils.getApi(getSelfActivity()).sendReq(req);
    }


    private boolean checkAgreement() {
        // Returning false stops the WeChat path in onClick before any loading is shown.
        if (!mCbAgreement.isChecked()) {
            ToastUtils.show(getSelfActivity(), "未阅读协议");
            return false;
        }
        return true;
    }

    /**
     * Opens WLHWebViewActivity, passing the page title and address as the "title" and "url"
     * extras.
     */
    private void start(String title, String url) {
        Intent intent = new Intent(getSelfActivity(), WLHWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onEvent(BaseEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case "wlh_event_code_wx_login":
                // The event data is cast to String and handed to the presenter as the WeChat
                // authorization code.
                getPresenter().loginForWX((String) event.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginForWXSuccess(String userInfo) {
        WLHAccountUtils.handleWXCallback(position, userInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume to be reported in pairs.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onClick(View v) {
        // Resource ids of a library module are not constants, so no switch here
        int id = v.getId();
        if (id == R.id.wlh_rl_back) {
            finish();
        } else if (id == R.id.wlh_ll_login_wx) {
            // Loading is shown only after the agreement check passes, and checkWXIsInstall either
            // sends the request or hides it again.
            if (checkAgreement()) {
                showLoading();
                checkWXIsInstall();
            }
        } else if (id == R.id.wlh_tv_login_agreement_1) {
            // The two agreement links open the user agreement and privacy addresses that
            // WLHAccountUtils supplies.
            start("用户协议", WLHAccountUtils.getUserUrl());
        } else if (id == R.id.wlh_tv_login_agreement_2) {
            start("隐私条款", WLHAccountUtils.getPrivacyUrl());
        }

    }
}
