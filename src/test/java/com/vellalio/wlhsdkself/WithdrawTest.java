/*
 * Walks the withdraw flow against the dev server. planIntent has WLHWithdrawUtils.withdrawActivity
 * ask for the plan and captures the Intent it starts, and open builds WLHWithdrawActivity from
 * that Intent and waits for the tiles. The static helpers lay out the list, tap past the click
 * throttle, and wait for toasts or for the WXEntryActivity answer. Tests change the DevServer
 * seeds for the plan and for the task interval, and seedBack restores both after each test. assets
 * collects what the config's asset and reward listeners report; asserts read its last entry or how
 * much it grew.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.wxapi.WXEntryActivity;
import com.vellalio.wlhsdkself.business.adapter.WLHWithdrawAdapter;
import com.vellalio.wlhsdkself.business.config.WLHLoginWXConfig;
import com.vellalio.wlhsdkself.business.config.WLHWithdrawConfig;
import com.vellalio.wlhsdkself.business.service.WLHWXLoginService;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.business.ui.WLHWithdrawActivity;
import com.vellalio.wlhsdkself.business.ui.WLHWithdrawRecordActivity;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.business.utils.WLHWithdrawUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Withdraw (WLHWithdrawUtils.withdrawActivity → WLHWithdrawActivity, WLHWithdrawSecondPop, WLHWithdrawRecordActivity). */
@RunWith(AppTestRunner.class)
public class WithdrawTest {
    /**
     * Started once, before the first test, for every screen and helper below.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    final List<String> assets = new ArrayList<>();

    /** The config an H5 page or the app hands over: cash account, WeChat sign-in, the "new_user" cash task for the video button. */
    private WLHWithdrawConfig config() {
        // Built fresh on each call, so every withdrawActivity gets its own config, and both of its
        // listeners append to assets; the reward config names the "new_user" task whose interval a
        // test seeds.
        return new WLHWithdrawConfig.Builder().accountCode("rmb")
                .wlhLoginWXConfig(new WLHLoginWXConfig.Builder().userUrl("").privacyUrl("").wlhAccountUserInfoCallbackListener(u -> {}).build())
                .wlhRewardAdConfig(SdkTesting.rewardConfig("new_user", SdkTesting.allVideos())
                        .accountCodes(new ArrayList<>(List.of("rmb", "yb"))).wlhRewardAdListener(assets::add).build())
                .wlhAccountAssetsInfoCallbackListener(assets::add).build();
    }

    /** withdrawActivity asks for the plan, then opens the screen: its Intent. */
    private Intent planIntent() throws InterruptedException {
        Activity caller = SdkTesting.activity();
        WLHWithdrawUtils.withdrawActivity(caller, config());
        AtomicReference<Intent> intent = new AtomicReference<>();
        // withdrawActivity asks for the plan before starting anything, so the Intent appears only
        // after the answer; the poll keeps the first non-null one because getNextStartedActivity
        // consumes it.
        TestSupport.idleUntil("the screen opens", () -> {
            if (intent.get() == null) intent.set(shadowOf(caller).getNextStartedActivity());
            return intent.get() != null;
        });
        // Plans 1 and 2 lead here, but plan 3 starts WXEntryActivity instead, so this helper is
        // used only while the seeded plan is 1 or 2.
        assertEquals(WLHWithdrawActivity.class.getName(), intent.get().getComponent().getClassName());
        return intent.get();
    }

    /** The screen set up with its first answers in. */
    private WLHWithdrawActivity open() throws InterruptedException {
        // setup runs create, start and resume; the wait ends once position 1, the first tile, has
        // bound its amount, which means the list answer is in.
        WLHWithdrawActivity a = Robolectric.buildActivity(WLHWithdrawActivity.class, planIntent()).setup().get();
        TestSupport.idleUntil("tiles", () -> text(a, 1, R.id.wlh_tv_item_list_withdraw_amount) != null);
        return a;
    }

    /** The text of a view in the list row at this adapter position (0 = header), or null. */
    static String text(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.wlh_rv_withdraw);
        // The list is measured and laid out by hand at 1080 by 6000 pixels because holders are
        // only bound by a layout pass; findViewHolderForAdapterPosition returns null for any
        // position not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // A missing holder and a missing view both give null, which is what open and the pollers
        // wait on.
        TextView v = h == null ? null : h.itemView.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    static View row(Activity a, int position) {
        // Called only for its layout pass; View.NO_ID matches no view, so the text is ignored. The
        // holder is then used unchecked, so the position must be bound by that pass.
        text(a, position, View.NO_ID);
        return ((RecyclerView) a.findViewById(R.id.wlh_rv_withdraw)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, after the click throttle's interval. */
    static void tap(View v) {
        // Advancing the main looper's clock a second lets quick successive taps get past the
        // throttle; it also runs any timers due in that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener is set, so the assert catches a
        // view without one.
        assertTrue(v.performClick());
    }

    /** The WeChat stand-in answers by opening the app's WXEntryActivity: that Intent. */
    static Intent weChatAnswer() throws InterruptedException {
        AtomicReference<Intent> answer = new AtomicReference<>();
        TestSupport.idleUntil("WeChat answers", () -> {
            // Each poll consumes one Intent started from the application and keeps it only if it
            // targets WXEntryActivity, so any other Intent started meanwhile is dropped.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(WXEntryActivity.class.getName())) answer.set(i);
            return answer.get() != null;
        });
        return answer.get();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so an earlier toast with the same text also passes if
        // none came after it.
        TestSupport.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void earnByVideoSignInWithWeChatWithdrawAndSeeTheRecord() throws Exception {
        SdkTesting.startSignedIn();
        WLHWithdrawActivity a = open();
        TextView money = a.findViewById(R.id.wlh_tv_withdraw_money_amount_1);
        // The balance arrives in its own answer, so the wait is for any text before its value is
        // checked.
        TestSupport.idleUntil("balance", () -> money.getText().length() > 0);
        assertEquals("0", money.getText().toString());
        assertEquals(WLHCacheUtils.getValueBean().withdraw_tips_short, ((TextView) a.findViewById(R.id.wlh_tv_withdraw_tips)).getText().toString());
        // three tiles, then the detail row of the selected (first) tile
        assertEquals("0.3元", text(a, 1, R.id.wlh_tv_item_list_withdraw_amount));
        assertEquals("新人专享", text(a, 1, R.id.wlh_tv_item_list_withdraw_tag));
        assertEquals("1元", text(a, 2, R.id.wlh_tv_item_list_withdraw_amount));
        assertEquals("更多金额", text(a, 3, R.id.wlh_tv_item_list_withdraw_amount));
        assertEquals("余额满0.30元可提现", text(a, 4, R.id.wlh_tv_withdraw_condition_1));
        // The counter reads 0/3000 against the 0.30 limit, and a balance of 0.3 later reports
        // validMoney 3000, so both count in those units.
        assertEquals("0/3000", text(a, 4, R.id.wlh_tv_withdraw_condition_amount));
        assertEquals("看视频", text(a, 4, R.id.wlh_tv_withdraw_item_button));

        // too little: the tile's limit message
        tap(a.findViewById(R.id.wlh_rl_withdraw_submit));
        // Balance 0 against a 0.30 limit: the toast names the full 0.30 shortfall.
        awaitToast("余额不足，还差0.30元");

        // the video button: a reward video, the task's cash, balance and tiles refreshed
        DevServer.setSeed("tasks.new_user.intervalSeconds", 30);
        tap(row(a, 4).findViewById(R.id.wlh_tv_withdraw_item_button));
        TestSupport.idleUntil("0.3 earned", () -> "0.3".equals(money.getText().toString()));
        // The tiles have refreshed once the detail row's progress bar is gone.
        TestSupport.idleUntil("tiles refreshed", () -> row(a, 4).findViewById(R.id.wlh_pb_withdraw_condition).getVisibility() == View.GONE);
        // The last report from the listeners is the asset info after the reward, now holding 3000.
        assertTrue(assets.get(assets.size() - 1).contains("\"validMoney\":3000"));
        // the task's interval: the button counts down, and shows no video meanwhile
        TestSupport.idleUntil("countdown", () -> {
            // Each poll moves the clock 100 ms so the countdown ticks; "00:[0-2]\d" accepts 00:00
            // to 00:29, so at least one tick has passed since 30.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(a, 4, R.id.wlh_tv_withdraw_item_button).matches("00:[0-2]\\d");
        });
        tap(row(a, 4).findViewById(R.id.wlh_tv_withdraw_item_button));
        // A tap during the countdown opens no loading popup; SdkTesting.find looks for its view.
        assertNull(SdkTesting.find(R.id.wlh_iv_pop_loading));
        // 31 seconds outlasts the 30-second interval, after which the button reads "看视频" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("看视频", text(a, 4, R.id.wlh_tv_withdraw_item_button));

        // a visitor signs in with WeChat first
        tap(a.findViewById(R.id.wlh_rl_withdraw_submit));
        // The account is signed in without WX, so submit first opens WLHLoginActivity instead of
        // withdrawing.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(WLHLoginActivity.class.getName(), login.getComponent().getClassName());
        ActivityController<WLHLoginActivity> lc = Robolectric.buildActivity(WLHLoginActivity.class, login).setup();
        tap(lc.get().findViewById(R.id.wlh_ll_login_wx));
        // Only create runs on WXEntryActivity, which is enough to hand the answer back and
        // complete the sign-in.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer()).create();
        TestSupport.idleUntil("signed in", () -> WLHCacheUtils.getUserInfoBean().isWxLogin == 1);

        // now it goes through
        tap(a.findViewById(R.id.wlh_rl_withdraw_submit));
        awaitToast("提现0.30元成功，已转入微信零钱");
        // The balance drops from 0.3 to 0 once the withdrawal is recorded.
        TestSupport.idleUntil("balance back to 0", () -> "0".equals(money.getText().toString()));
        TestSupport.settle();
        // the once-only tile is used up: it can no longer be picked
        tap(row(a, 2));
        // Tapping tile 2 selects it and shows its 1.00 limit.
        assertEquals("余额满1.00元可提现", text(a, 4, R.id.wlh_tv_withdraw_condition_1));
        tap(row(a, 1));
        // Tapping the spent first tile leaves the detail on 1.00, so the selection stayed on tile
        // 2.
        assertEquals("余额满1.00元可提现", text(a, 4, R.id.wlh_tv_withdraw_condition_1));

        // the records screen lists it
        tap(row(a, 0).findViewById(R.id.wlh_tv_withdraw_record));
        Intent records = shadowOf(a).getNextStartedActivity();
        assertEquals(WLHWithdrawRecordActivity.class.getName(), records.getComponent().getClassName());
        WLHWithdrawRecordActivity r = Robolectric.buildActivity(WLHWithdrawRecordActivity.class, records).setup().get();
        RecyclerView list = r.findViewById(R.id.wlh_rv_withdraw_record);
        // Waits for both an item in the adapter and a laid-out child, because getChildAt reads the
        // children.
        TestSupport.idleUntil("a record", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View record = list.getChildAt(0);
        assertEquals("微信零钱", ((TextView) record.findViewById(R.id.wlh_tv_item_list_withdraw_record_title)).getText().toString());
        assertEquals("已到账", ((TextView) record.findViewById(R.id.wlh_tv_item_list_withdraw_record_status)).getText().toString());
        // "+0.3" is the 0.30 withdrawn above.
        assertEquals("+0.3", ((TextView) record.findViewById(R.id.wlh_tv_item_list_withdraw_record_amount)).getText().toString());
        assertEquals(View.GONE, r.findViewById(R.id.wlh_ll_empty).getVisibility());
    }

    /** Two videos in one visit: each reward refreshes the screen and reaches the app's listeners as often as the first. */
    @Test
    public void eachVideoRewardIsHandledOnce() throws Exception {
        SdkTesting.startSignedIn();
        WLHWithdrawActivity a = open();
        TestSupport.settle();
        // Counted after settle, so the reports from opening the screen are left out.
        int start = assets.size();
        tap(row(a, 4).findViewById(R.id.wlh_tv_withdraw_item_button));
        TestSupport.idleUntil("0.3 earned", () -> "0.3".equals(((TextView) a.findViewById(R.id.wlh_tv_withdraw_money_amount_1)).getText().toString()));
        TestSupport.settle();
        // first is how many listener reports one reward causes; the balance going from 0.3 to 0.6
        // shows each reward adds 0.3.
        int first = assets.size() - start;
        tap(row(a, 4).findViewById(R.id.wlh_tv_withdraw_item_button));
        TestSupport.idleUntil("0.6 earned", () -> "0.6".equals(((TextView) a.findViewById(R.id.wlh_tv_withdraw_money_amount_1)).getText().toString()));
        TestSupport.settle();
        // The second video must cause exactly as many reports, so a handler added again on each
        // video would fail this.
        assertEquals(first, assets.size() - start - first);
    }

    /** A list of two amounts leaves an empty cell in their row: tapping it picks nothing. */
    @Test
    public void theEmptyCellOfAShortRowCannotBePicked() throws Exception {
        SdkTesting.startSignedIn();
        WLHWithdrawActivity a = open();
        TestSupport.settle();
        // The first two tiles of the current data go back in through the screen's list callback,
        // which leaves position 3 as the empty cell.
        a.onWithdrawListSuccess(new ArrayList<>(((WLHWithdrawAdapter) ((RecyclerView) a.findViewById(R.id.wlh_rv_withdraw)).getAdapter()).getData().subList(0, 2)));
        tap(row(a, 3));
        // The detail still shows the first tile's 0.30 limit, so the tap changed nothing.
        assertEquals("余额满0.30元可提现", text(a, 4, R.id.wlh_tv_withdraw_condition_1));
    }

    /** A first list without amounts: nothing is picked, and the submit button does nothing. */
    @Test
    public void aFirstListWithoutAmountsPicksNothing() throws Exception {
        SdkTesting.startSignedIn();
        // Only create runs, without start or resume, before the empty list is fed in.
        WLHWithdrawActivity a = Robolectric.buildActivity(WLHWithdrawActivity.class, planIntent()).create().get();
        a.onWithdrawListSuccess(new ArrayList<>());
        a.findViewById(R.id.wlh_rl_withdraw_submit).performClick();
        // No Intent means the submit neither opened the sign-in screen nor anything else.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @After
    public void seedBack() {
        DevServer.setSeed("withdraw.plan.plan", 1);
        DevServer.setSeed("tasks.new_user.intervalSeconds", 0);
    }

    /** Plans other than 1: plan 2 keeps the screen but does not submit in the app; plan 3 goes to the WeChat mini program. */
    @Test
    public void otherPlansDoNotWithdrawInTheApp() throws Exception {
        SdkTesting.startSignedIn();
        // Plan 2 still opens WLHWithdrawActivity, so planIntent's class check holds.
        DevServer.setSeed("withdraw.plan.plan", 2);
        // 0.3 in cash from the task, and a WeChat sign-in
        Activity caller = SdkTesting.activity();
        AtomicReference<String> earned = new AtomicReference<>();
        // The 0.3 is earned through taskInfo directly, without the screen; await returns the value
        // once the listener sets it.
        WLHTaskUtils.taskInfo(caller, SdkTesting.rewardConfig("new_user").wlhRewardAdListener(earned::set).build());
        TestSupport.await(earned);
        WLHAccountUtils.loginByWX(caller, u -> {});
        // WLHWXLoginService is created before the answer is delivered and destroyed once the
        // sign-in completes.
        ServiceController<WLHWXLoginService> service = Robolectric.buildService(WLHWXLoginService.class).create();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer()).create();
        TestSupport.idleUntil("signed in", () -> WLHCacheUtils.getUserInfoBean().isWxLogin == 1);
        service.destroy();

        WLHWithdrawActivity a = open();
        TextView money = a.findViewById(R.id.wlh_tv_withdraw_money_amount_1);
        TestSupport.idleUntil("balance", () -> "0.3".equals(money.getText().toString()));
        tap(a.findViewById(R.id.wlh_rl_withdraw_submit));
        // Under plan 2 the submit only shows this toast.
        assertEquals("小程序提现", ShadowToast.getTextOfLatestToast());
        AtomicReference<String> left = new AtomicReference<>();
        WLHAccountUtils.assetsInfo(new ArrayList<>(List.of("rmb")), left::set);
        // The "rmb" assets still hold 3000, so nothing was taken out.
        assertTrue(TestSupport.await(left).contains("\"validMoney\":3000"));

        DevServer.setSeed("withdraw.plan.plan", 3);
        // With plan 3, withdrawActivity starts WXEntryActivity directly, so the test polls for it
        // instead of calling planIntent.
        WLHWithdrawUtils.withdrawActivity(caller, config());
        AtomicReference<Intent> next = new AtomicReference<>();
        TestSupport.idleUntil("WeChat opens", () -> {
            if (next.get() == null) next.set(shadowOf(caller).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(WXEntryActivity.class.getName(), next.get().getComponent().getClassName());
    }

    /** A tile with a second level opens WLHWithdrawSecondPop; its too-large amounts say why; the guide explains. */
    @Test
    public void secondLevelPopupAndGuide() throws Exception {
        SdkTesting.startSignedIn();
        WLHWithdrawActivity a = open();
        tap(row(a, 3));
        // Tile 3 is the "更多金额" tile, and its detail shows a 5.00 limit.
        assertEquals("余额满5.00元可提现", text(a, 4, R.id.wlh_tv_withdraw_condition_1));
        tap(a.findViewById(R.id.wlh_rl_withdraw_submit));
        // The popup lives outside the activity's view tree, so it is found through
        // SdkTesting.find.
        TestSupport.idleUntil("second level", () -> SdkTesting.find(R.id.wlh_rv_pop_withdraw_second) != null);
        RecyclerView second = (RecyclerView) SdkTesting.find(R.id.wlh_rv_pop_withdraw_second);
        assertEquals(2, second.getAdapter().getItemCount());
        assertEquals("余额满5.00元可提现", ((TextView) SdkTesting.find(R.id.wlh_tv_withdraw_condition_1)).getText().toString());
        tap(SdkTesting.find(R.id.wlh_tv_pop_withdraw_second_submit));
        // With a balance of 0, the shortfall is the full 5.00.
        awaitToast("余额不足，还差5.00元");
        tap(SdkTesting.find(R.id.wlh_rl_pop_close));
        // Closing the popup removes its views, so the list is no longer found.
        assertNull(SdkTesting.find(R.id.wlh_rv_pop_withdraw_second));

        tap(a.findViewById(R.id.wlh_tv_withdraw_guide));
        assertEquals("提现说明", ((TextView) SdkTesting.find(R.id.wlh_tv_tips_title)).getText().toString());
        // The guide shows "提现说明" as its title and the cached value bean's withdraw_tips_long as
        // its text.
        assertEquals(WLHCacheUtils.getValueBean().withdraw_tips_long, ((TextView) SdkTesting.find(R.id.wlh_tv_tips_content)).getText().toString());
    }
}
