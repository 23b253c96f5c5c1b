/*
 * Compares what the home tab shows with what the server returns for the same requests. homePage
 * fetches a page of 30 directly through HomeRequest and takes the first element of the answer as
 * the page. openLoaded opens the main screen and waits until the hot list has rows, and the other
 * lists are then read from it. The tests cover the displayed sections and coin count, paging
 * through the hot list, where each tap leads, and the review switch that skips the coin request.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MainTestSupport.assertOpensDetail;
import static com.valtalia.seizetreasure.MainTestSupport.row;
import static com.valtalia.seizetreasure.MainTestSupport.rows;
import static com.valtalia.seizetreasure.MainTestSupport.started;
import static com.valtalia.seizetreasure.MainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valtalia.seizetreasure.api2.HomeRequest;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.HomePageBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.LatestWinActivity;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The home tab (HomeFragment in MainActivity) against the replacement server. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        MainTestSupport.startApp();
    }

    private static HomePageBean homePage(int page) throws InterruptedException {
        // Asks for pages of 30, the same size the first screen fills; the page bean is the first
        // element of the returned array.
        JsonArray data = MainTestSupport.data(cb -> new HomeRequest().loadHomePage(page, 30, cb));
        return HomePageBean.objectFromData(data.get(0));
    }

    private static MainActivity openLoaded() throws InterruptedException {
        MainActivity a = MainTestSupport.openMain().get();
        // A filled hot list is taken as the sign that the home page has loaded; the other lists
        // are read right after.
        TestSupport.idleUntil("the home page", () -> !rows(a, R.id.hot_30s_style).isEmpty());
        return a;
    }

    @Test
    public void homePageShowsTheServersSectionsAndTheCoins() throws Exception {
        MainActivity a = openLoaded();
        HomePageBean page = homePage(1);

        assertEquals(30, rows(a, R.id.hot_30s_style).size());
        SeizeTreasureBean hot = page.getHotStyleList().get(0);
        assertEquals(hot.getProductTitle(), text(row(a, R.id.hot_30s_style, 0), R.id.tv_seize_treasure_grid_title));
        assertEquals(hot.getProgress() + "%", text(row(a, R.id.hot_30s_style, 0), R.id.tv_seize_treasure_grid_progress));
        assertEquals(page.getProgressList().size(), rows(a, R.id.seizing_recycler).size());
        assertEquals(page.getProgressList().get(0).getProductTitle(),
                text(row(a, R.id.seizing_recycler, 0), R.id.tv_seize_treasure_list_title));
        RecentlyWinBean win = page.getIndianaCodeList().get(0);
        assertEquals(win.getProductTitle(), text(row(a, R.id.recently_recycler, 0), R.id.tv_snatch_images));
        // The ticker is looked up from the decor view, because text takes a View as its root.
        assertEquals(page.getMsgList().get(0), text(a.getWindow().getDecorView(), R.id.scroll_txt));
        // The first ticker line must begin with "恭喜 " followed by the winner of the first recent
        // win.
        assertTrue(page.getMsgList().get(0).startsWith("恭喜 " + win.getWinCustomName()));

        AtomicReference<String> assets = new AtomicReference<>();
        // Asks the account service directly for the "dbb" balance, independently of the app's
        // cache. The test then waits for the header to show that balance as a whole number.
        WLHAccountUtils.assetsInfo(new ArrayList<>(Arrays.asList("dbb")), assets::set);
        int coins = (int) AccountInfoBean.getBeans(TestSupport.await(assets)).get(0).getValidMoney();
        TestSupport.idleUntil("the coins", () -> text(a.getWindow().getDecorView(), R.id.tv_coin_num).equals("我的金币：" + coins));
    }

    @Test
    public void loadMoreAppendsTheNextHotPageUntilTheEndAndRefreshStartsAgain() throws Exception {
        MainActivity a = openLoaded();
        RefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        List<SeizeTreasureBean> second = homePage(2).getHotStyleList();
        // The second page must be short (1 to 29 items), so that the next load-more finds the end.
        assertTrue(second.size() > 0 && second.size() < 30);

        refresh.autoLoadMore();
        TestSupport.idleUntil("the second page", () -> rows(a, R.id.hot_30s_style).size() == 30 + second.size());
        // Appended items start at index 30, with the first item of page 2.
        assertEquals(second.get(0).getProductId(), ((SeizeTreasureBean) rows(a, R.id.hot_30s_style).get(30)).getProductId());

        // past the end: nothing added
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(30 + second.size(), rows(a, R.id.hot_30s_style).size());

        refresh.autoRefresh();
        // A refresh replaces the list with page 1 instead of appending to it.
        TestSupport.idleUntil("page 1 again", () -> rows(a, R.id.hot_30s_style).size() == 30);
    }

    @Test
    public void everyItemTheBannerAndMoreOpenTheirScreens() throws Exception {
        MainActivity a = openLoaded();
        HomePageBean page = homePage(1);

        row(a, R.id.hot_30s_style, 1).performClick();
        SeizeTreasureBean hot = page.getHotStyleList().get(1);
        assertOpensDetail(a, hot.getPeriods(), hot.getProductId());
        // The grid row and its snatch button must each open the same period and product.
        row(a, R.id.hot_30s_style, 1).findViewById(R.id.btn_seize_treasure_grid_snatch).performClick();
        assertOpensDetail(a, hot.getPeriods(), hot.getProductId());

        SeizeTreasureBean going = page.getProgressList().get(0);
        row(a, R.id.seizing_recycler, 0).performClick();
        assertOpensDetail(a, going.getPeriods(), going.getProductId());
        row(a, R.id.seizing_recycler, 0).findViewById(R.id.btn_seize_treasure_list_snatch).performClick();
        assertOpensDetail(a, going.getPeriods(), going.getProductId());

        RecentlyWinBean win = page.getIndianaCodeList().get(0);
        row(a, R.id.recently_recycler, 0).performClick();
        assertOpensDetail(a, win.getPeriods(), win.getProductId());

        a.findViewById(R.id.tv_recent_win_more).performClick();
        started(a, LatestWinActivity.class);

        // every banner page: type 1 opens its target as a web page, the others the product of that id
        ViewGroup pages = (ViewGroup) ((ViewGroup) a.findViewById(R.id.mz_banner)).getChildAt(0);
        Set<String> opened = new HashSet<>(), expected = new HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            // Reading the next started activity also consumes it, so each click's intent is read
            // exactly once.
            Intent next = shadowOf(a).getNextStartedActivity();
            opened.add(next.getComponent().getClassName().equals(WebViewActivity.class.getName())
                    ? "web " + next.getStringExtra("url") : "product " + next.getIntExtra("curProductId", -1));
        }
        for (HomePageBean.CarouselListBean b : page.getCarouselList()) {
            expected.add((b.getType() == 1 ? "web " : "product ") + b.getTarget());
        }
        assertEquals(expected, opened);
    }

    @Test
    public void inReviewTheCoinsAreNotAsked() throws Exception {
        SwitchBean review = CacheUtils.getSwitchBean();
        // "1" turns review on; the finally block sets it back to "0" because the cached switch
        // bean outlives the test.
        review.s_shenhe = "1";
        CacheUtils.setSwitchBean(review);
        try {
            MainActivity a = openLoaded();

            // Waits until no server call is running and the main looper is drained, so a coin
            // answer would already have been shown; the text must still be empty.
            TestSupport.idleUntil("no call in flight", () -> DevServer.inFlight() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_coin_num));
        } finally {
            review.s_shenhe = "0";
            CacheUtils.setSwitchBean(review);
        }
    }
}
