package com.valtalia.seizetreasure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valtalia.seizetreasure.R;
import com.valtalia.seizetreasure.base.CustomBaseActivity;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.AgreementPop;
import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;
import com.vellalio.wlhsdkself.business.WLHConfigSwitchCallbackListener;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.common.base.IBaseXPresenter;
import com.vellalio.wlhsdkself.common.utils.sp.CommonSPConstant;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;

/**
 * The launcher. Shows the agreement popup until it has been agreed to (disagree closes the app),
 * then opens the guide on the first open and the main screen after that.
 */
public class SplashActivity extends CustomBaseActivity {

    @Override
    protected int setContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (SPUtils.getBoolean(CommonSPConstant.IS_AGREEMENT_SEE, false)) {
            goOn();
            return;
        }
        new AgreementPop(this).setDismissListener(new AgreementPop.AgreementListener() {
            @Override
            public void onAgree() {
                SPUtils.put(CommonSPConstant.IS_AGREEMENT_SEE, true);
                goOn();
            }

            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onViewFullText() {
            }

            @Override
            public void onBackToSummary() {
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The guide and the home tab read the config switches, and the mine tab the user, so they open
     * once those are cached (the Application asks for the switches at start; they are asked again
     * if not here yet; a new user, or one whose key an exit cleared, signs in as a visitor, WeChat
     * sign-in comes later from the screens).
     */
    private void goOn() {
        if (CacheUtils.getSwitchBean() == null) {
            WLHConfigUtils.configSwitch(new WLHConfigSwitchCallbackListener() {
                @Override
                public void onConfigSwitch(String response) {
                    CacheUtils.setSwitchBean(SwitchBean.getBean(response));
                    goOn();
                }
            });
            return;
        }
        if (CacheUtils.getUserInfoBean() == null || TextUtils.isEmpty(CacheUtils.getCustomKey())) {
            WLHAccountUtils.loginByVisitor(new WLHAccountUserInfoCallbackListener() {
                @Override
                public void onUserInfoChangeSuccess(String response) {
                    CacheUtils.setUserInfoBean(UserInfoBean.getBean(response));
                    goOn();
                }
            });
            return;
        }
        if (CacheUtils.getIsFirstOpenApp()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            CacheUtils.setIsFirstOpenApp();
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
    }
}
