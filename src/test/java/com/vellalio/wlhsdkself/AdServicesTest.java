package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.bean.WLHInterAdBean;
import com.vellalio.wlhsdkself.business.config.WLHBannerAdConfig;
import com.vellalio.wlhsdkself.business.service.WLHAppStateService;
import com.vellalio.wlhsdkself.business.service.WLHCountdownRewardService;
import com.vellalio.wlhsdkself.business.service.WLHInterAdService;
import com.vellalio.wlhsdkself.business.service.WLHSplashAdService;
import com.vellalio.wlhsdkself.business.ui.WLHSplashActivity;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.business.utils.WLHSplashAdUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Splash ad on return from the background, the interstitial service, banners: through the ad stand-ins. */
@RunWith(AppTestRunner.class)
public class AdServicesTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the system reports about this app's process: in front or behind. */
    private static void processInFront(boolean front) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        info.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    /** Leaves the app for this long and comes back; returns the screen the SDK opened, if any. */
    private static Intent awayFor(ActivityController<Activity> screen, int seconds) {
        processInFront(false);
        screen.pause().stop();
        idleFor(seconds);
        processInFront(true);
        screen.restart().resume(); // restart starts it again
        idleFor(0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A reward video plays for this long: the SDK's reward ads post these events. */
    private static void videoShownFor(int seconds) {
        EventBus.getDefault().post(new BaseEvent("wlh_event_code_reward_video_show"));
        idleFor(seconds);
        EventBus.getDefault().post(new BaseEvent("wlh_event_code_reward_video_close"));
    }

    @Test
    public void splashAdShowsAfterALongStayInTheBackgroundAndClosesWhenItEnds() throws Exception {
        SdkTesting.start();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ServiceController<WLHAppStateService> state = Robolectric.buildService(WLHAppStateService.class).create();
        WLHSplashAdUtils.startBackgroundSplash(RuntimeEnvironment.getApplication(), "tt-splash", "gdt-splash");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<WLHSplashAdService> splash = Robolectric.buildService(WLHSplashAdService.class, start).create();

        // a short trip (under switch_advert_type2_splash_interval_time = 60 s) shows nothing
        assertNull(awayFor(screen, 20));
        // nor does one after the user came back before the interval ran out
        idleFor(61);
        assertNull(awayFor(screen, 5));
        Intent ad = awayFor(screen, 61);
        assertEquals(WLHSplashActivity.class.getName(), ad.getComponent().getClassName());

        ActivityController<WLHSplashActivity> adScreen = Robolectric.buildActivity(WLHSplashActivity.class, ad).setup();
        idleFor(0);
        FrameLayout container = adScreen.get().findViewById(R.id.wlh_fl_splash_container);
        assertEquals(1, container.getChildCount());
        idleFor(4);
        assertTrue(adScreen.get().isFinishing());
        splash.destroy();
        state.destroy();
    }

    @Test
    public void interstitialServiceShowsOnItsTimerAndOnTabSwitchesWithinTheDailyCount() throws Exception {
        WLHInterAdBean bean = interBean();
        ServiceController<WLHInterAdService> service = startInterService(bean);
        idleFor(0);
        assertEquals(5, WLHCacheUtils.getInterActionAdCount());
        idleFor(31); // switch_advert_type1_init_popup
        assertEquals(4, WLHCacheUtils.getInterActionAdCount());

        // a tab switch may show one (probability set to always), then not again within the cooldown
        SdkTesting.setSwitch(s -> s.switch_advert_type1_tab_show_probability = 1);
        WLHAdUtils.interAdBehavior(bean);
        idleFor(1);
        assertEquals(3, WLHCacheUtils.getInterActionAdCount());
        WLHAdUtils.interAdBehavior(bean);
        idleFor(1);
        assertEquals(3, WLHCacheUtils.getInterActionAdCount());

        // when the day's count is spent nothing more shows
        WLHCacheUtils.setInterActionAdCount(0);
        idleFor(61);
        assertEquals(0, WLHCacheUtils.getInterActionAdCount());
        service.destroy();
    }

    /** A reward video pauses the interstitial timer; when it closes the timer goes on with what was left. */
    @Test
    public void rewardVideoPausesTheInterstitialTimer() throws Exception {
        ServiceController<WLHInterAdService> service = startInterService(interBean());
        idleFor(20); // of the 30 s to the first ad
        videoShownFor(60);
        idleFor(11);
        assertEquals(4, WLHCacheUtils.getInterActionAdCount());
        service.destroy();
    }

    private static WLHInterAdBean interBean() {
        WLHInterAdBean bean = new WLHInterAdBean();
        bean.setTtCodeInter("tt-inter");
        bean.setTtCodeFullscreen("tt-inter-full");
        bean.setGdtCodeInter("gdt-inter");
        bean.setGdtCodeFullscreen("gdt-inter-full");
        return bean;
    }

    /** Starts the interstitial service from the SDK's screen and waits while it fetches the switch. */
    private static ServiceController<WLHInterAdService> startInterService(WLHInterAdBean bean) throws Exception {
        SdkTesting.start();
        Activity activity = SdkTesting.activity();
        WLHAdUtils.startInterAdService(activity, bean);
        // BIND_AUTO_CREATE: the system creates the service and binds it with the same intent
        ServiceController<WLHInterAdService> service = Robolectric.buildService(WLHInterAdService.class,
                new Intent(activity, WLHInterAdService.class).putExtra("bean", bean)).create().bind();
        Thread.sleep(1000); // the service fetches the switch first
        return service;
    }

    /** The interstitial service's binding and the stored screen go when the screen is destroyed. */
    @Test
    public void interstitialServiceLetsGoOfADestroyedScreen() {
        ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
        WLHAdUtils.startInterAdService(screen.get(), new WLHInterAdBean());
        screen.destroy();
        assertNull(WLHAdUtils.interAdActivity);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    /** So do the red packet's countdowns: the server's first one, then the local one after a close. */
    @Test
    public void rewardVideoPausesTheRedPacketCountdowns() throws Exception {
        SdkTesting.startSignedIn();
        ServiceController<WLHCountdownRewardService> service = Robolectric.buildService(WLHCountdownRewardService.class).create();
        WLHRewardUtils.startSystemReward(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry").build());
        idleFor(0);
        Thread.sleep(1000);
        idleFor(10); // of the 30 s to the packet
        videoShownFor(60);
        idleFor(21);
        SdkTesting.find(R.id.wlh_pop_close_1).performClick(); // back after the 30 s interval
        idleFor(10);
        videoShownFor(60);
        idleFor(21);
        assertNotNull(SdkTesting.find(R.id.wlh_rl_pop_red_packet_container_1));
        service.destroy();
    }

    @Test
    public void bannerAdsOfBothTypesFillTheContainer() throws Exception {
        SdkTesting.start();
        Activity activity = SdkTesting.activity();
        for (String type : new String[] {"banner_type_banner", "banner_type_express"}) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            WLHAdUtils.showBannerAd(activity, container, new WLHBannerAdConfig.Builder()
                    .ttTypeBean(new WLHAdTypeBean("tt-banner", type)).gdtTypeBean(new WLHAdTypeBean("gdt-banner", type)).build());
            idleFor(1);
            assertEquals(type, 1, container.getChildCount());
        }

        // review mode: no banner
        SdkTesting.setSwitch(s -> s.s_shenhe = 1);
        FrameLayout container = new FrameLayout(activity);
        WLHAdUtils.showBannerAd(activity, container, new WLHBannerAdConfig.Builder()
                .ttTypeBean(new WLHAdTypeBean("tt-banner", "banner_type_banner")).gdtTypeBean(new WLHAdTypeBean("gdt-banner", "banner_type_banner")).build());
        idleFor(1);
        assertEquals(0, container.getChildCount());
    }

    /** A second GDT banner in the same container ends the one before it. */
    @Test
    public void aNewGdtBannerEndsTheOneBefore() throws Exception {
        SdkTesting.start();
        SdkTesting.setSwitch(s -> s.switch_advert_type3_advertiser_probability = 0);
        Activity activity = SdkTesting.activity();
        FrameLayout container = new FrameLayout(activity);
        WLHBannerAdConfig config = new WLHBannerAdConfig.Builder().ttTypeBean(new WLHAdTypeBean("tt-banner", "banner_type_banner"))
                .gdtTypeBean(new WLHAdTypeBean("gdt-banner", "banner_type_banner")).build();
        WLHAdUtils.showBannerAd(activity, container, config);
        idleFor(1);
        ViewGroup first = (ViewGroup) container.getChildAt(0);
        WLHAdUtils.showBannerAd(activity, container, config);
        idleFor(1);
        assertEquals("destroyed", 0, first.getChildCount());
        assertEquals(1, container.getChildCount());
    }

    /** Pangle takes the banner's width in dp: on a dense screen the banner is as wide as the screen. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void pangleBannersAreAsWideAsTheScreen() throws Exception {
        SdkTesting.start();
        SdkTesting.setSwitch(s -> s.switch_advert_type3_advertiser_probability = 1);
        Activity activity = SdkTesting.activity();
        for (String type : new String[] {"banner_type_banner", "banner_type_express"}) {
            FrameLayout container = new FrameLayout(activity);
            WLHAdUtils.showBannerAd(activity, container, new WLHBannerAdConfig.Builder()
                    .ttTypeBean(new WLHAdTypeBean("tt-banner", type)).gdtTypeBean(new WLHAdTypeBean("gdt-banner", type)).build());
            idleFor(1);
            assertEquals(type, activity.getWindowManager().getDefaultDisplay().getWidth(), container.getChildAt(0).getLayoutParams().width);
        }
    }
}
