/*
 * Offers a back button, a logout action and a notice link. Logout blanks the stored custom key in
 * the app cache and in the SDK cache, and clears the common unique code. It then posts an exit-app
 * event on the default EventBus for subscribers elsewhere and closes this screen. The notice link
 * opens a fixed page in the app's web view screen.
 */
package com.valtalia.seizetreasure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class LogoutActivity extends CustomBaseActivity {


    private RelativeLayout backLayout;
    private TextView logoutText,noticeText;

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        backLayout = findViewById(R.id.back_layout);
        logoutText = findViewById(R.id.logout_text);
        noticeText = findViewById(R.id.notice_text);

        backLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        noticeText.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_layout:
                finish();
                break;
            case R.id.logout_text:
                // Empty strings overwrite the stored login values. The exit event is posted only
                // after all three are written, so a subscriber that reads them on receiving it
                // finds them blank.
                CacheUtils.setCustomKey("");
                //SDK退出登录
                WLHCacheUtils.setCustomKey("");
                CommonCacheUtils.setUniqueCode("");
                EventBus.getDefault().post(new BaseEvent("event_code_exit_app"));
                finish();
                break;
            case R.id.notice_text:
                Intents.startWebViewActivity(getSelfActivity(),"重要提示","https://gapi.example/0021/np/cp/product2/t63bnay/3/1.html");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        // No presenter is bound here; this screen sends no requests and only writes caches and
        // starts other screens.
        return null;
    }
}
