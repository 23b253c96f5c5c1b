/*
 * Shows the About screen: a fixed version label, plus rows that open the user agreement or privacy
 * page in a web view, leave the app, or go to account logout. Every tappable view is registered
 * with the activity itself, and onClick passes each click to handleMenuClick, which switches on
 * the view id. Exiting clears three cached identifiers, posts an exit event on EventBus and closes
 * this screen. onResume and onPause report the page to Umeng analytics.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AboutUsActivity extends CustomBaseActivity {

    private RelativeLayout backButton;
    private TextView versionText;
    private LinearLayout userAgreementLayout;
    private LinearLayout privacyLayout;
    private TextView exitButton;
    private TextView logoutButton;

    @Override
    protected void initData() {
        // The version shown is this literal string, not one read from the installed package.
        versionText.setText("1.0.2");
    }


    @Override
    protected void initView() {
        backButton = (RelativeLayout) findViewById(R.id.mBackView);
        versionText = (TextView) findViewById(R.id.mVersionView);
        userAgreementLayout = (LinearLayout) findViewById(R.id.mUserAgreementView);
        privacyLayout = (LinearLayout) findViewById(R.id.mPrivacyView);
        exitButton = (TextView) findViewById(R.id.mExitView);
        logoutButton = (TextView) findViewById(R.id.mLogoutView);

        backButton.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * No presenter is bound, because this screen only navigates and clears cache values.
     */
    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void onClick(View v) {
        handleMenuClick(v);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so that Umeng can time how long the page was visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    private void handleMenuClick(View view) {
        switch (view.getId()) {
            case R.id.mBackView:
                finish();
                break;
            case R.id.mUserAgreementView:
                // The URL is logged at debug level before the web view opens with the given title
                // string.
                String url = WLHUrlUtils.getUserUrl();
                WLHLogUtils.d(url);
                Intents.startWebViewActivity(getSelfActivity(),"用户协议",url);
                break;
            case R.id.mPrivacyView:
                String privacyUrl = WLHUrlUtils.getPrivacyUrl();
                WLHLogUtils.d(privacyUrl);
                Intents.startWebViewActivity(getSelfActivity(),"隐私协议",privacyUrl);
                break;
            // The custom keys in both caches and the unique code are set to empty before the exit
            // event is posted, so they are already cleared when any subscriber receives it.
            case R.id.mExitView:
                CacheUtils.setCustomKey("");
                WLHCacheUtils.setCustomKey("");
                CommonCacheUtils.setUniqueCode("");

                EventBus.getDefault().post(new BaseEvent("event_code_exit_app"));
                finish();

                break;
            case R.id.mLogoutView:

                // Logout is handled on its own screen, and this one is not finished, so it stays
                // underneath.
                Intent intent = new Intent(this, LogoutActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
