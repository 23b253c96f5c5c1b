/*
 * Drives ProductDetailsActivity under Robolectric against the test server, which is started once
 * for the class. The tests cover the current period's header, the past-results list and opening a
 * drawn period from it, and pull-to-refresh after a join made straight through ProductApi. They
 * also cover rebuilding the screen from saved state, buying the last codes so the period draws,
 * and the back-key retention popups. startApp runs before each test and closeAll after it. Lists
 * are read from their adapters' data through rows, and asynchronous loads are awaited with waitFor
 * before anything is asserted.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtalia.seizetreasure.adapter.CodeAdapter;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.view.pop.CreateLoadingPop;
import com.valtalia.seizetreasure.view.pop.ExchangeCodePop;
import com.valtalia.seizetreasure.view.pop.GetCodePop;
import com.valtalia.seizetreasure.view.pop.NoTreasureConfirmPop;
import com.valtalia.seizetreasure.view.pop.NoTreasureHintPop;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The product detail: a period, its join records and past results, refresh, and the retention popups. */
@RunWith(AppTestRunner.class)
public class ProductDetailTest {
    /** Seed: 5 codes a period, 5 coins a code; its first period is sold out and drawn at start. */
    private static final int CUP = 3;
    /** Seed: 10 codes a period, 5 coins a code. */
    private static final int NUTS = 5;

    /**
     * Per-test helper: screens are opened through it (detail, follow, open), and closeAll is
     * called on it after every test.
     */
    private final DetailTestSupport app = new DetailTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test, so every test in this class talks to the same server.
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        DetailTestSupport.startApp();
    }

    @After
    public void closeAll() {
        app.closeAll();
    }

    /**
     * Returns the adapter data of the list with the given id, typed so that call sites get the
     * element type from the assignment.
     */
    private static <T> List<T> rows(ProductDetailsActivity a, int list) {
        return DetailTestSupport.rows(a, list);
    }

    @Test
    public void detailShowsThePeriodAndItsPastResults() throws Exception {
        // Period 0 opens the period the server gives for the product; the status check below shows
        // it is a running one.
        ProductDetailsActivity a = app.detail(CUP, 0);

        assertEquals("保温杯", text(a, R.id.tv_title));
        assertEquals("进行中", text(a, R.id.tv_status));
        // One digit over 5, because each CUP period has 5 codes; the actual text is the failure
        // message.
        assertTrue(text(a, R.id.tv_remaining), text(a, R.id.tv_remaining).matches("剩余：\\d/5"));
        assertEquals("点击抽奖", text(a, R.id.tv_button));
        // past results: drawn periods, with their winners; a row opens that period
        DetailTestSupport.waitFor("past results", () -> !rows(a, R.id.rv_periods).isEmpty());
        PastPublishBean past = DetailTestSupport.<PastPublishBean>first(rows(a, R.id.rv_periods));
        // substring(3) drops the three-character label "期号：", leaving the number; every past row
        // must be an earlier period than the one shown.
        assertTrue(past.getPeriods() < Integer.parseInt(text(a, R.id.tv_period).substring(3)));
        // the row tapped: the last one loaded (laying the list out may load the next page of a long run)
        PastPublishBean tapped = DetailTestSupport.last(rows(a, R.id.rv_periods));
        // Taps the last loaded row, the same row read into tapped just above.
        DetailTestSupport.clickRow(a.findViewById(R.id.rv_periods), rows(a, R.id.rv_periods).size() - 1);
        // The tap starts another ProductDetailsActivity; follow opens that started screen from a.
        ProductDetailsActivity drawn = app.follow(a, ProductDetailsActivity.class);
        // The new screen loads its period asynchronously, so its fields are only read once it
        // shows the ended status.
        DetailTestSupport.waitFor("the drawn period", () -> text(drawn, R.id.tv_status).equals("已结束"));

        assertEquals("期号：" + tapped.getPeriods(), text(drawn, R.id.tv_period));
        assertEquals(View.VISIBLE, drawn.findViewById(R.id.ll_info_win).getVisibility());
        assertEquals(tapped.getWinCustomName(), text(drawn, R.id.tv_name));
        assertEquals("中奖号码：" + tapped.getWinIndianaCode(), text(drawn, R.id.tv_win_code));
        // A drawn period has sold every one of its 5 codes.
        assertEquals("剩余：0/5", text(drawn, R.id.tv_remaining));
        assertEquals("去最新一期", text(drawn, R.id.tv_button));
    }

    @Test
    public void pullToRefreshShowsANewJoin() throws Exception {
        // Period number and remaining text are read before the join so that the refresh can be
        // detected afterwards.
        ProductDetailsActivity a = app.detail(NUTS, 0);
        int period = Integer.parseInt(text(a, R.id.tv_period).substring(3));
        String remaining = text(a, R.id.tv_remaining);
        // tv_empty_msg can be null until the join list is in place; the wait ends when the list
        // either shows its empty message or has rows.
        DetailTestSupport.waitFor("join records", () -> a.findViewById(R.id.tv_empty_msg) != null
                && (a.findViewById(R.id.tv_empty_msg).getVisibility() == View.VISIBLE || !rows(a, R.id.recycler_view).isEmpty()));
        // Join count before the purchase; after the refresh it must be exactly one higher.
        int joins = rows(a, R.id.recycler_view).size();

        // Stays null until a callback runs, then holds true on success and false on failure.
        AtomicReference<Boolean> drawn = new AtomicReference<>();
        // Buys one code of this period straight through the API, so the open screen knows nothing
        // of it until it refreshes.
        new ProductApi().exchangeCode("1", period, NUTS, 1, new BaseCallback() {
            @Override
            public void onSuccess(String tag, BaseResponse r) { drawn.set(true); }

            @Override
            public void onFailure(String tag, BaseResponse r) { drawn.set(false); }
        });
        // await returns the stored result, so a failed purchase fails here rather than in the
        // waits below.
        assertTrue(DetailTestSupport.await(drawn));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoRefresh();
        // Lets the refresh's posted and delayed work on the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DetailTestSupport.waitFor("the refreshed detail", () -> !text(a, R.id.tv_remaining).equals(remaining));
        DetailTestSupport.waitFor("the new join", () -> rows(a, R.id.recycler_view).size() == joins + 1);
        // The new join is expected at the top of the list.
        JoinPeriodBean newest = DetailTestSupport.first(rows(a, R.id.recycler_view));
        // The join belongs to the cached signed-in user.
        assertEquals(CacheUtils.getUserInfoBean().customKey, newest.getCustomKey());
        assertEquals(1, newest.getIndianaCodeNum());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_join_code_info).getVisibility());
    }

    /** A row view that showed a code and is given a code still to come ("待获取") shows no code. */
    @Test
    public void aCodeToComeShowsNoCodeInARowViewThatShowedOne() {
        // A standalone list on the application context, with no activity, so only the adapter's
        // binding is tested.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // Position 0 is a real code and position 1 is the placeholder text.
        CodeAdapter codes = new CodeAdapter(R.layout.item_code, new ArrayList<>(Arrays.asList("10000001", "待获取")));
        list.setAdapter(codes);
        // Layout creates the holder for position 0 and binds "10000001" into it.
        DetailTestSupport.layOut(list);
        BaseViewHolder shown = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);

        // Rebinds that same holder with position 1, as view recycling would.
        codes.onBindViewHolder(shown, 1);

        // The old code must be cleared, not left in place.
        assertEquals("", shown.<TextView>getView(R.id.out_code).getText().toString());
    }

    /** The system makes the detail again from its saved state (a rotation, a restore), its two pages too, which load as before. */
    @Test
    public void theDetailIsMadeAgainFromItsSavedState() throws Exception {
        ProductDetailsActivity a = app.detail(CUP, 0);
        // Waits for the past results first, so the saved state comes from a fully loaded screen.
        DetailTestSupport.waitFor("past results", () -> !rows(a, R.id.rv_periods).isEmpty());
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        // setup(state) hands the bundle to onCreate and onRestoreInstanceState; the same intent
        // keeps the product and period extras.
        ActivityController<ProductDetailsActivity> c = Robolectric.buildActivity(ProductDetailsActivity.class, a.getIntent()).setup(state);
        try {
            DetailTestSupport.waitFor("past results again", () -> !rows(c.get(), R.id.rv_periods).isEmpty());
        } finally {
            // This screen was not opened through app, so it is torn down here, with its lifecycle
            // steps in order.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void buyingTheLastCodesDrawsThePeriodWhileItsPastResultsShow() throws Exception {
        ProductDetailsActivity a = app.detail(CUP, 0);
        DetailTestSupport.waitFor("past results", () -> !rows(a, R.id.rv_periods).isEmpty());
        // Kept to ask the server for the periods drawn before this one.
        int period = Integer.parseInt(text(a, R.id.tv_period).substring(3));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The first tap comes from a visitor; signInWithWeChat then signs in from that state, and
        // the second tap, now signed in, opens the exchange sheet.
        a.findViewById(R.id.ll_buy2).performClick();
        app.signInWithWeChat(a);
        a.findViewById(R.id.ll_buy2).performClick();
        ExchangeCodePop sheet = DetailTestSupport.popup(ExchangeCodePop.class);
        // the sheet starts at the most the user may take: what is left of this small period
        assertEquals(text(a, R.id.tv_remaining).replaceAll("剩余：(\\d)/5", "$1"), text(sheet, R.id.quantity_count));

        // Confirming buys every code still left, which sells out the period and draws it.
        DetailTestSupport.click(sheet, R.id.btn_confirm_exchange);

        DetailTestSupport.waitFor("the draw", () -> text(a, R.id.tv_status).equals("已结束"));
        assertEquals("剩余：0/5", text(a, R.id.tv_remaining));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_info_win).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_join_layout).getVisibility());
        // The winning code shown starts with the digit 1.
        assertTrue(text(a, R.id.tv_win_code).startsWith("中奖号码：1"));
        assertEquals("去最新一期", text(a, R.id.tv_button));
        // past results again, once the lists have loaded page after page: the periods drawn
        // before this one, each once, as the server holds them
        DetailTestSupport.waitFor("the server quiet", TestSupport::serverQuiet);
        // Page 1 with size 1000 fetches every earlier drawn period in one call; a failure stores
        // an empty list so that await returns.
        AtomicReference<List<PastPublishBean>> held = new AtomicReference<>();
        new ProductApi().getPublishRecords(1, 1000, CUP, period, new BaseCallback<ArrayList<PastPublishBean>>() {
            @Override
            public void onSuccess(String tag, BaseResponse<ArrayList<PastPublishBean>> r) { held.set(r.getData()); }

            @Override
            public void onFailure(String tag, BaseResponse<ArrayList<PastPublishBean>> r) { held.set(new ArrayList<>()); }
        });
        List<Integer> drawnBefore = new ArrayList<>();
        for (PastPublishBean p : DetailTestSupport.await(held)) drawnBefore.add(p.getPeriods());
        List<Integer> shown = new ArrayList<>();
        for (PastPublishBean p : DetailTestSupport.<PastPublishBean>rows(a, R.id.rv_periods)) shown.add(p.getPeriods());
        // Equal lists mean the same order, with no period repeated or skipped by the paging.
        assertEquals(drawnBefore, shown);
        // "go to the newest period"
        a.findViewById(R.id.rl_button).performClick();
        // The button ends this screen as it starts the newest period.
        assertTrue(a.isFinishing());
        ProductDetailsActivity newest = app.follow(a, ProductDetailsActivity.class);
        DetailTestSupport.waitFor("the newest period", () -> text(newest, R.id.tv_status).equals("进行中"));
    }

    @Test
    public void leavingAPeriodWithoutCodesAsksOnceThenLeaves() throws Exception {
        // tv_notice is visible on this running period.
        ProductDetailsActivity a = app.detail(NUTS, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_notice).getVisibility());

        // The back key is sent straight to onKeyDown.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PopupWindow pop = DetailTestSupport.latestPopup();
        // Either retention popup is accepted here.
        assertTrue(pop instanceof NoTreasureHintPop || pop instanceof NoTreasureConfirmPop);
        assertTrue(pop.isShowing());
        // Back was intercepted, so the screen stays open.
        assertFalse(a.isFinishing());
        // tv_reset closes the popup without leaving.
        DetailTestSupport.click(pop, R.id.tv_reset);
        assertFalse(pop.isShowing());

        // The second back is not intercepted again.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void retentionConfirmAsksAVisitorToSignInWithWeChat() throws Exception {
        ProductDetailsActivity a = app.detail(NUTS, 0);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PopupWindow pop = DetailTestSupport.latestPopup();

        DetailTestSupport.click(pop, R.id.tv_confirm);

        assertFalse(pop.isShowing());
        // peekNextStartedActivity reads the start without consuming it.
        assertEquals(WLHLoginActivity.class.getName(), shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retentionConfirmDrawsForAWeChatUser() throws Exception {
        ProductDetailsActivity a = app.detail(NUTS, 0);
        // Same sign-in path as the purchase test: a visitor tap, then signInWithWeChat.
        a.findViewById(R.id.ll_buy2).performClick();
        app.signInWithWeChat(a);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        DetailTestSupport.click(DetailTestSupport.latestPopup(), R.id.tv_confirm);

        // Confirming starts WebViewActivity and shows the loading popup.
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(DetailTestSupport.latestPopup() instanceof CreateLoadingPop);
        // Two seconds of main-looper time let the loading popup's delayed work run; popup then
        // requires a GetCodePop to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DetailTestSupport.popup(GetCodePop.class);
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingADrawnPeriodDoesNotAsk() throws Exception {
        ProductDetailsActivity a = app.detail(CUP, 0);
        DetailTestSupport.waitFor("past results", () -> !rows(a, R.id.rv_periods).isEmpty());
        // The last loaded row of the past results, opened directly as its own detail.
        PastPublishBean first = DetailTestSupport.last(rows(a, R.id.rv_periods));
        ProductDetailsActivity drawn = app.detail(CUP, first.getPeriods());
        // Remembered so the test can show that back opens no new popup.
        PopupWindow before = DetailTestSupport.latestPopup();

        drawn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(drawn.isFinishing());
        assertEquals(before, DetailTestSupport.latestPopup());
        // The notice is not shown on a drawn period.
        assertNotEquals(View.VISIBLE, drawn.findViewById(R.id.tv_notice).getVisibility());
    }
}
