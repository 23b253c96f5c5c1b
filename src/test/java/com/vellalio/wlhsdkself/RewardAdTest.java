/*
 * Drives WLHAdUtils.showRewardAd end to end and checks the order of callbacks the caller receives,
 * as recorded by the Events listener. Each test starts the SDK with a freshly signed-in visitor,
 * so the cached switch and the daily reward counter begin at the server's values. Tests that pin
 * the ad network edit the cached switch before calling. Instead of fixed delays, tests wait on the
 * main looper with TestSupport.idleUntil, then look up popup views across every window with
 * SdkTesting.find.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Reward videos (WLHAdUtils.showRewardAd) through the ad stand-ins: loading popup, fallback over the candidate codes. */
@RunWith(AppTestRunner.class)
public class RewardAdTest {
    /**
     * Runs once before any test in the class, because every test's SDK start fetches its switch
     * and value config from this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Records what the video reports, in order. */
    static final class Events implements WLHRewardAdRewardCallbackListener {
        /**
         * Entries are appended in callback order and duplicates are kept, so a test can compare
         * the exact sequence or count one event with Collections.frequency.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void onShow() { seen.add("show"); }
        @Override public void onReward() { seen.add("reward"); }
        @Override public void onClose() { seen.add("close"); }
        @Override public void onFail() { seen.add("fail"); }
    }

    @Test
    public void rewardVideoShowsRewardsClosesAndCountsDown() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        Events events = new Events();
        WLHAdUtils.showRewardAd(activity, SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).build(), events);
        // The loading popup is already on screen when showRewardAd returns, before any video has
        // reported show.
        assertNotNull("loading popup", SdkTesting.find(R.id.wlh_iv_pop_loading));
        TestSupport.idleUntil("closed", () -> events.seen.contains("close"));
        assertEquals(List.of("show", "reward", "close"), events.seen);
        assertNull(SdkTesting.find(R.id.wlh_iv_pop_loading));
        // The daily counter starts at the switch's control number, 10, and each shown video spends
        // one: 10 − 1 = 9.
        assertEquals(9, WLHCacheUtils.getRewardCount());
    }

    /** A code that has no ad falls back to the next candidates until one shows. */
    @Test
    public void failedCodesFallBackToTheNextCandidates() throws Exception {
        SdkTesting.startSignedIn();
        // The empty code and the blank code have no ad, so only gdt-full can play; the caller
        // should still see a single show/reward/close with no fail from the failed codes.
        SdkTesting.setSwitch(s -> s.switch_advert_type4_advertiser_probability = 1); // Pangle first
        Events events = new Events();
        WLHAdUtils.showRewardAd(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry",
                new WLHAdTypeBean("", "video_type_tt_fullscreen"),
                new WLHAdTypeBean(" ", "video_type_gdt_reward"),
                new WLHAdTypeBean("gdt-full", "video_type_gdt_fullscreen")).build(), events);
        // The wait also ends on fail, so a broken fallback fails the assertion below instead of
        // timing out.
        TestSupport.idleUntil("closed", () -> events.seen.contains("close") || events.seen.contains("fail"));
        assertEquals(List.of("show", "reward", "close"), events.seen);
        assertNull(SdkTesting.find(R.id.wlh_iv_pop_loading));
    }

    /** A skipped full-screen video asks whether to watch again: yes plays another, which rewards. */
    @Test
    public void skippedVideoAsksToWatchAgainAndTheSecondRewards() throws Exception {
        SdkTesting.startSignedIn();
        SdkTesting.setSwitch(s -> s.switch_advert_type4_advertiser_probability = 1); // Pangle, full-screen while the count lasts
        Events events = new Events();
        // Makes the next full-screen video end as skipped, so the first play gives no reward.
        TTFullScreenVideoAd.skipNext = true;
        WLHAdUtils.showRewardAd(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).build(), events);
        TestSupport.idleUntil("asked", () -> SdkTesting.find(R.id.wlh_tv_pop_video_skip_confirm) != null);
        // The skipped play reports show and close but no reward, and the confirm popup is shown in
        // its place.
        assertEquals(List.of("show", "close"), events.seen);
        SdkTesting.find(R.id.wlh_tv_pop_video_skip_confirm).performClick();
        // Five events means the first pair plus show, reward and close from the second video.
        TestSupport.idleUntil("rewarded", () -> events.seen.size() == 5);
        assertEquals(List.of("show", "close", "show", "reward", "close"), events.seen);
        assertNull(SdkTesting.find(R.id.wlh_tv_pop_video_skip_confirm));
    }

    /** When no candidate has an ad: the caller hears the failure, the popup goes and the user is told. */
    @Test
    public void noAdAnywhereFailsOnceAndSaysSo() throws Exception {
        SdkTesting.startSignedIn();
        SdkTesting.setSwitch(s -> s.switch_advert_type4_advertiser_probability = 1);
        Events events = new Events();
        WLHAdUtils.showRewardAd(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry",
                new WLHAdTypeBean("", "video_type_tt_fullscreen"),
                new WLHAdTypeBean(" ", "video_type_gdt_reward")).build(), events);
        // video_ad_tips is the server's no-video message cached at start, so this waits for that
        // toast rather than for a callback.
        TestSupport.idleUntil("told", () -> WLHCacheUtils.getValueBean().video_ad_tips.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("fail"), events.seen);
        assertNull(SdkTesting.find(R.id.wlh_iv_pop_loading));
        // The count stays at 10, so a show that finds no ad spends nothing from the daily counter.
        assertEquals(10, WLHCacheUtils.getRewardCount());
    }
}
