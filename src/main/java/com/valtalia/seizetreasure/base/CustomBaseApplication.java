package com.valtalia.seizetreasure.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.valtalia.seizetreasure.api.ApiUrl;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.utils.DemoHelper;
import com.vellalio.wlhsdkself.business.WLHConfigSwitchCallbackListener;
import com.vellalio.wlhsdkself.business.WLHConfigValueCallbackListener;
import com.vellalio.wlhsdkself.business.config.WLHSelfConfig;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.WLHSplashAdUtils;
import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

/**
 * The app's Application; the SDK's BaseApplication keeps the instance.
 * On start it sets up the SDK and its ads, starts the background splash, fills the app's config
 * caches from the SDK's config calls and asks for the OAID.
 */
public class CustomBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The app key and secret are the ones the server knows this app by; the ad and WeChat ids
        // are placeholders like the ad slot ids in the screens.
        WLHSdkSelf.init(this, new WLHSelfConfig.Builder()
                .appKey("t63bnay")
                .appSecret("st-local-secret")
                .baseUrl(ApiUrl.baseUrl)
                .severVersionCode("1")
                .wxAppId("YOUR_WECHAT_APP_ID")
                .ttAppId("YOUR_TT_APP_ID")
                .gdtAppId("YOUR_GDT_APP_ID")
                .build());
        WLHSdkSelf.initAd();
        WLHSplashAdUtils.startBackgroundSplash(this, "YOUR_TT_SPLASH_ID", "YOUR_GDT_SPLASH_ID");

        WLHConfigUtils.configSwitch(new WLHConfigSwitchCallbackListener() {
            @Override
            public void onConfigSwitch(String response) {
                CacheUtils.setSwitchBean(SwitchBean.getBean(response));
            }
        });
        WLHConfigUtils.configValue(new WLHConfigValueCallbackListener() {
            @Override
            public void onConfigValue(String response) {
                CacheUtils.setValueBean(ValueBean.getBean(response));
            }
        });
        new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String oaid) {
                CacheUtils.setOAID(oaid);
            }
        }).getDeviceIds(this);
    }

    public static Application getAppInstance() {
        return getBaseApplication();
    }

    public static Context getAppContext() {
        return getBaseApplication();
    }
}
