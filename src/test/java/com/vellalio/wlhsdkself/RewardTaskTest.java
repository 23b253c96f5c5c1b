/*
 * Exercises the reward-task flows against the test server: red packet popups leading to the
 * achieve popup and its double-up, the new-user popup, the piggy bank, countdown and H5 views, and
 * the countdown reward service. Each test starts the SDK through SdkTesting, builds a reward
 * config and triggers one flow, then drives it by clicking views found in any window while waiting
 * on the main looper. Credited rewards are read from the assets JSON passed to
 * wlhRewardAdListener, and video callbacks from RewardAdTest.Events. Views built in code start
 * INVISIBLE and become visible only after the task answer arrives, so tests wait for that and idle
 * another second before tapping.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.config.WLHLoginWXConfig;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.pop.WLHNewUserRewardPop;
import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHH5Utils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.business.view.WLHCountdownView;
import com.vellalio.wlhsdkself.business.view.WLHH5View;
import com.vellalio.wlhsdkself.business.view.WLHPiggyBankView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Reward tasks: red packet → draw → achieve popup with double-up, the new-user popup, the piggy bank and countdown views. */
@RunWith(AppTestRunner.class)
public class RewardTaskTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Parses the assets JSON as an array of accounts and returns validMoney for the entry whose
     * accountCode matches. A missing account throws an AssertionError naming the code, so it is
     * not mistaken for a zero balance.
     */
    private static long balance(String assetsJson, String code) {
        for (JsonElement e : JsonParser.parseString(assetsJson).getAsJsonArray())
            if (e.getAsJsonObject().get("accountCode").getAsString().equals(code)) return e.getAsJsonObject().get("validMoney").getAsLong();
        throw new AssertionError(code);
    }

    /**
     * Waits until a shown view with this id exists in some window and then returns it. The wait
     * label carries the numeric id so a timeout shows which view never came.
     */
    private static View await(int id) throws InterruptedException {
        TestSupport.idleUntil("view " + id, () -> SdkTesting.find(id) != null);
        return SdkTesting.find(id);
    }

    /**
     * Only for views already on screen: find returns null for a hidden or absent view, and this
     * would then throw.
     */
    private static String text(int id) {
        return ((TextView) SdkTesting.find(id)).getText().toString();
    }

    @Test
    public void redPacketVideoDrawAchievePopDoubleUpAndPopularityLink() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        // Set each time a reward is credited. It is cleared before the double-up so that the
        // second credit can be told apart from the first.
        AtomicReference<String> assets = new AtomicReference<>();
        RewardAdTest.Events events = new RewardAdTest.Events();
        AtomicBoolean drawn = new AtomicBoolean(), dismissed = new AtomicBoolean();
        WLHRewardAdConfig config = SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos())
                .wlhRewardAdListener(assets::set).wlhRewardAdRewardCallbackListener(events).build();
        // The first callback fires once the draw is done and the second when the achieve popup is
        // closed, which the last step checks.
        WLHRewardUtils.achieveRedPacket(activity, config, () -> drawn.set(true), () -> dismissed.set(true));

        // style 1 red packet with the task's title; opening it plays a video, then draws
        await(R.id.wlh_rl_pop_red_packet_container_1);
        assertEquals("夺宝红包", text(R.id.wlh_tv_pop_red_packet_title_1));
        SdkTesting.find(R.id.wlh_iv_pop_red_packet_kai_1).performClick();
        await(R.id.wlh_tv_pop_achieve_content);
        assertTrue(drawn.get());
        assertNull(SdkTesting.find(R.id.wlh_rl_pop_red_packet_container_1));
        // 20 coins from the draw; the dbb balance checked below ends at 120, so 100 was there
        // before.
        assertEquals("恭喜你获得20金币", text(R.id.wlh_tv_pop_achieve_content));
        assertEquals("金币可用于兑换夺宝码", text(R.id.wlh_tv_pop_achieve_tips));
        assertEquals("今日已领1个红包", text(R.id.wlh_tv_pop_achieve_popularity_content));
        TestSupport.idleUntil("assets", () -> assets.get() != null);
        assertEquals(120, balance(assets.get(), "dbb"));
        // Exactly one reward, from the video that opening the packet played.
        assertEquals(1, java.util.Collections.frequency(events.seen, "reward"));
        assertEquals("close", events.seen.get(events.seen.size() - 1));

        // the popularity link opens its page without an action bar
        SdkTesting.find(R.id.wlh_tv_pop_achieve_popularity_button).performClick();
        // getNextStartedActivity takes the next page from the shadow's queue, which here is the
        // one the click started.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WLHWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The extra defaults to true here, so the assertion passes only if the page was started
        // with actionbar set to false.
        assertFalse(page.getBooleanExtra("actionbar", true));

        // double-up: another video, the doubled bonus replaces the shown one, no second double
        assets.set(null);
        SdkTesting.find(R.id.wlh_ll_pop_achieve_double).performClick();
        TestSupport.idleUntil("doubled", () -> assets.get() != null);
        // The double-up credits another 20 on top of the draw: 120 + 20 = 140.
        assertEquals(140, balance(assets.get(), "dbb"));
        assertEquals(2, java.util.Collections.frequency(events.seen, "reward"));
        assertFalse(events.seen.contains("fail"));
        assertEquals("我的金币: ", text(R.id.wlh_tv_pop_achieve_bottom_1));
        // Reached through the achieve popup's root because the button is GONE, and find returns
        // only shown views.
        assertEquals(View.GONE, SdkTesting.find(R.id.wlh_tv_pop_achieve_content).getRootView().findViewById(R.id.wlh_ll_pop_achieve_double).getVisibility());

        SdkTesting.find(R.id.wlh_tv_pop_achieve_close).performClick();
        // The dismiss callback fires during the close click itself, with no idling in between.
        assertTrue(dismissed.get());
    }

    /** Review mode: no task is asked for, nothing shows. */
    @Test
    public void reviewModeGivesNoRedPacket() throws Exception {
        SdkTesting.startSignedIn();
        // Set on the cached switch before the call, so the flow reads review mode before asking
        // for a task.
        SdkTesting.setSwitch(s -> s.s_shenhe = 1);
        WLHRewardUtils.achieveRedPacket(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).build());
        // With nothing to wait for, this idles 2 s of looper time, sleeps 500 ms of real time for
        // any background answer, and drains the looper again, so a late popup would still be
        // caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SdkTesting.find(R.id.wlh_rl_pop_red_packet_container_1));
    }

    /** New-user popup: a tapped packet opens a style-2 red packet, draws without a video, then bursts and is marked. */
    @Test
    public void newUserPopupOpensAPacketAndMarksIt() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        AtomicReference<String> assets = new AtomicReference<>();
        // Constructing the popup shows it; the listener receives the assets after the packet is
        // drawn.
        new WLHNewUserRewardPop(activity, SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).wlhRewardAdListener(assets::set).build());
        assertEquals("点击红包领取新人奖励", text(R.id.wlh_tv_pop_new_user_reward_tips));
        View close = SdkTesting.find(R.id.wlh_tv_pop_new_user_reward_tips).getRootView().findViewById(R.id.wlh_tv_pop_new_user_reward_close);
        // The close button is not yet visible when the popup opens.
        assertNotEquals("close comes after exitButton seconds", View.VISIBLE, close.getVisibility());
        RecyclerView grid = (RecyclerView) SdkTesting.find(R.id.wlh_rv_pop_new_user_reward);
        // The packet grid fills asynchronously, so this waits until all five packet items are laid
        // out.
        TestSupport.idleUntil("packets laid out", () -> grid.getChildCount() == 5);
        View first = grid.getChildAt(0).findViewById(R.id.wlh_rl_item_list_new_user_container);
        first.performClick();

        // A tapped packet opens the style-2 red packet, not the style-1 red packet used by the
        // task flows.
        await(R.id.wlh_rl_pop_red_packet_container_2);
        SdkTesting.find(R.id.wlh_iv_pop_red_packet_kai_2).performClick();
        await(R.id.wlh_tv_pop_achieve_content);
        TestSupport.idleUntil("assets", () -> assets.get() != null);
        // The new-user draw credits the rmb account, here to 3000.
        assertEquals(3000, balance(assets.get(), "rmb"));
        SdkTesting.find(R.id.wlh_tv_pop_achieve_close).performClick();
        // 4 s of looper time lets the burst finish and the close button's countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The opened packet becomes INVISIBLE, not GONE, while the next packet stays visible.
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.wlh_rl_item_list_new_user_container).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.wlh_rl_item_list_new_user_container).getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    /** New-user popup closed before its close button is due: the countdown stops with it. */
    @Test
    public void newUserPopupClosedEarlyStopsItsCountdown() throws Exception {
        // Sign-in is skipped because the test only builds and dismisses the popup.
        SdkTesting.start();
        WLHNewUserRewardPop pop = new WLHNewUserRewardPop(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry").build());
        View close = pop.getContentView().findViewById(R.id.wlh_tv_pop_new_user_reward_close);
        // Dismissed immediately, before its countdown shows the close button.
        pop.dismiss();
        // 10 s of looper time is past the point where the close button would appear if the
        // countdown had kept running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotEquals(View.VISIBLE, close.getVisibility());
    }

    /** Piggy bank: today's amount can be drawn once; after that the popup shows tomorrow's. */
    @Test
    public void piggyBankDrawsTodaysAmountThenShowsTomorrows() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        AtomicReference<String> assets = new AtomicReference<>();
        // Attached as the activity's whole content so that its own visibility decides whether taps
        // reach it.
        WLHPiggyBankView piggy = new WLHPiggyBankView(activity); // made in code
        activity.setContentView(piggy);
        piggy.setVisibility(View.INVISIBLE); // until the task says it is on
        piggy.create(SdkTesting.rewardConfig("piggy_bank").wlhRewardAdListener(assets::set).build());
        // A tap before the task answer opens nothing; the tips view awaited later belongs to the
        // popup opened by the second tap.
        piggy.performClick(); // before the task is in: nothing
        TestSupport.idleUntil("shown", () -> piggy.getVisibility() == View.VISIBLE);
        // The extra second keeps the next tap from being dropped by the 0.5 s tap gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        piggy.performClick();
        await(R.id.wlh_tv_pop_piggy_bank_amount);
        assertEquals("每0点清空存钱罐，快领取吧！", text(R.id.wlh_tv_pop_piggy_bank_tips));
        SdkTesting.find(R.id.wlh_iv_pop_piggy_bank_button).performClick();
        await(R.id.wlh_tv_pop_achieve_content);
        TestSupport.idleUntil("assets", () -> assets.get() != null);
        // The piggy bank draw credits 500 to the rmb account.
        assertEquals(500, balance(assets.get(), "rmb"));
        SdkTesting.find(R.id.wlh_tv_pop_achieve_close).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 0.5 s are dropped
        piggy.performClick();
        TestSupport.idleUntil("tomorrow", () -> SdkTesting.find(R.id.wlh_tv_pop_piggy_bank_tips) != null);
        // After today's draw, the same popup opens with the tomorrow text instead of today's
        // amount.
        assertEquals("每观看一个视频，都会有一笔红包存入\n存钱罐，记得明天来领哦！", text(R.id.wlh_tv_pop_piggy_bank_tips));
        // On the tomorrow popup the button only closes it: neither the popup nor an achieve popup
        // is left on screen.
        SdkTesting.find(R.id.wlh_iv_pop_piggy_bank_button).performClick();
        assertNull(SdkTesting.find(R.id.wlh_tv_pop_piggy_bank_tips));
        assertNull(SdkTesting.find(R.id.wlh_tv_pop_achieve_content));
    }

    /** Countdown view: shown with the task's icon; once its countdown is over a tap opens the red packet. */
    @Test
    public void countdownViewOpensTheRedPacketWhenDue() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        WLHCountdownView countdown = new WLHCountdownView(activity); // made in code
        activity.setContentView(countdown);
        countdown.setVisibility(View.INVISIBLE); // until the task says it is on
        RewardAdTest.Events events = new RewardAdTest.Events();
        countdown.create(SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos()).wlhRewardAdListener(s -> {})
                .wlhRewardAdRewardCallbackListener(events).build());
        countdown.performClick(); // before the task is in: nothing
        TestSupport.idleUntil("shown", () -> countdown.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        countdown.performClick();
        // await returns the style-1 container, and the open button is looked up inside it.
        await(R.id.wlh_rl_pop_red_packet_container_1).findViewById(R.id.wlh_iv_pop_red_packet_kai_1).performClick();
        // The countdown view's packet leads to the same 20-coin achieve popup as achieveRedPacket.
        assertEquals("恭喜你获得20金币", ((TextView) await(R.id.wlh_tv_pop_achieve_content)).getText().toString());
        // a rewarded video that closes is not a failure
        assertEquals(1, java.util.Collections.frequency(events.seen, "reward"));
        assertFalse(events.seen.contains("fail"));
    }

    /** H5 view: shown when the task's activity is on; a tap opens the activity page without an action bar. */
    @Test
    public void h5ViewOpensTheTaskActivityPage() throws Exception {
        SdkTesting.startSignedIn();
        Activity activity = SdkTesting.activity();
        WLHH5View h5 = new WLHH5View(activity); // made in code
        activity.setContentView(h5);
        h5.setVisibility(View.INVISIBLE); // until the task says it is on
        // The page URL checked below keeps this URL's scheme and host.
        WLHLoginWXConfig login = new WLHLoginWXConfig.Builder().userUrl("https://api.example/user.html").build();
        h5.create(login, SdkTesting.rewardConfig("snatch_cowry").build());
        h5.performClick(); // before the task is in: nothing
        // Confirms that the early tap started no page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.idleUntil("shown", () -> h5.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        h5.performClick();
        // the page's withdraw goes with the view's sign-in settings
        assertEquals(login, WLHH5Utils.getWlhWithdrawConfig().getWlhLoginWXConfig());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WLHWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The path includes the app key t63bnay from SdkTesting.config, so it shows which app the
        // page is built for.
        assertEquals("https://api.example/0021/np/cp/product2/t63bnay/2/1.html", page.getStringExtra("url"));
        assertFalse(page.getBooleanExtra("actionbar", true));
    }

    /** The countdown reward service: after the packet interval the red packet comes up on the given screen. */
    @Test
    public void systemRewardServiceBringsTheRedPacketAfterTheInterval() throws Exception {
        SdkTesting.startSignedIn();
        // The service is built and created by Robolectric here and destroyed at the end of the
        // test.
        org.robolectric.android.controller.ServiceController<com.vellalio.wlhsdkself.business.service.WLHCountdownRewardService> service =
                org.robolectric.Robolectric.buildService(com.vellalio.wlhsdkself.business.service.WLHCountdownRewardService.class).create();
        RewardAdTest.Events events = new RewardAdTest.Events();
        WLHRewardUtils.startSystemReward(SdkTesting.activity(), SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos())
                .wlhRewardAdListener(s -> {}).wlhRewardAdRewardCallbackListener(events).build());
        // 2 s of looper time, 1 s of real time for network answers, then 10 s more: 12 s in all,
        // still under the 30 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull("not before the 30 s interval", SdkTesting.find(R.id.wlh_rl_pop_red_packet_container_1));
        // 25 s more brings the total to 37 s, past the 30 s interval, so the style-1 packet is now
        // shown and its button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        SdkTesting.find(R.id.wlh_iv_pop_red_packet_kai_1).performClick();
        assertEquals("恭喜你获得20金币", ((TextView) await(R.id.wlh_tv_pop_achieve_content)).getText().toString());
        assertEquals(1, java.util.Collections.frequency(events.seen, "reward"));
        assertFalse(events.seen.contains("fail"));
        // Destroying the service stops its countdown once this test ends.
        service.destroy();
    }
}
