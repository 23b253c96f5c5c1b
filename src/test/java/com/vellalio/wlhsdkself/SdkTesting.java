package com.vellalio.wlhsdkself;


import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.bean.WLHSwitchBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.config.WLHSelfConfig;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the SDK tests share: the SDK started as the Application starts it, on a device of its own. */
final class SdkTesting {
    private SdkTesting() {}

    /** The app key of the replacement server's seed, and the secret of its token transform. */
    static WLHSelfConfig config() {
        return new WLHSelfConfig.Builder().appKey("t63bnay").appSecret("st-local-secret").baseUrl("")
                .severVersionCode("1").wxAppId("wx-test").ttAppId("tt-test").gdtAppId("gdt-test").uMengAppId("").build();
    }

    /**
     * A fresh device (so the server makes a new visitor) with empty caches; init and initAd as the
     * Application calls them, until the config switch and value are cached and every config answer
     * is in: the Application's own config calls (sent on the earlier test's caches) may land late and
     * cache the server's switch over one that a test set.
     */
    static void start() throws InterruptedException {
        // a new process: the WeChat handle made with an earlier test's Application goes
        ReflectionHelpers.setStaticField(WLHWXUtils.class, "api", null);
        SPUtils.clearSpf();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        WLHSdkSelf.init(RuntimeEnvironment.getApplication(), config());
        WLHSdkSelf.initAd();
        TestSupport.idleUntil("config cached", () -> WLHCacheUtils.getSwitchBean() != null && WLHCacheUtils.getValueBean() != null);
        TestSupport.settle();
    }

    /** start(), then a visitor signed in. */
    static String startSignedIn() throws InterruptedException {
        start();
        AtomicReference<String> user = new AtomicReference<>();
        WLHAccountUtils.loginByVisitor(user::set);
        return TestSupport.await(user);
    }

    /** The reward config the app's product screen builds (ProductDetailsActivity / ExChangeSuccessActivity). */
    static WLHRewardAdConfig.Builder rewardConfig(String taskCode, WLHAdTypeBean... videos) {
        return new WLHRewardAdConfig.Builder().taskCode(taskCode).scene("earn_coin")
                .accountCodes(new ArrayList<>(Arrays.asList("dbb", "yb", "rmb")))
                .adTypeBeans(new ArrayList<>(Arrays.asList(videos)))
                .wlhBannerAdConfig(new WLHBannerAdConfig.Builder()
                        .ttTypeBean(new WLHAdTypeBean("tt-banner", "banner_type_express"))
                        .gdtTypeBean(new WLHAdTypeBean("gdt-banner", "banner_type_express")).build());
    }

    /** The four video codes, one per network and kind, as the app lists them. */
    static WLHAdTypeBean[] allVideos() {
        return new WLHAdTypeBean[] {new WLHAdTypeBean("tt-reward", "video_type_tt_reward"),
                new WLHAdTypeBean("tt-full", "video_type_tt_fullscreen"),
                new WLHAdTypeBean("gdt-reward", "video_type_gdt_reward"),
                new WLHAdTypeBean("gdt-full", "video_type_gdt_fullscreen")};
    }

    /** Changes the cached config switch as the server could have sent it. */
    static void setSwitch(Consumer<WLHSwitchBean> change) {
        WLHSwitchBean bean = WLHCacheUtils.getSwitchBean();
        change.accept(bean);
        WLHCacheUtils.setSwitchBean(bean);
    }

    /** The view with this id in any window on screen (popups included), or null. */
    static View find(int id) {
        List<View> roots = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(SdkTesting.class.getClassLoader(),
                        "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    static Activity activity() {
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }
}
