/*
 * Checks the latest-wins screen against the server's recent-win pages. openLoaded builds the
 * activity and waits for its first rows. The tests cover row content and order, a tap into a
 * product and back, paging until a short page ends the list, and a failed refresh. settled runs
 * the clock in 100 ms steps until the refresh layout is back at rest, and the paging tests wait on
 * it after each load.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MainTestSupport.assertOpensDetail;
import static com.valtalia.seizetreasure.MainTestSupport.row;
import static com.valtalia.seizetreasure.MainTestSupport.rows;
import static com.valtalia.seizetreasure.MainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valtalia.seizetreasure.api2.HomeRequest;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.LatestWinActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Latest wins (LatestWinActivity) against the replacement server. */
@RunWith(AppTestRunner.class)
public class LatestWinTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        MainTestSupport.startApp();
    }

    private static LatestWinActivity openLoaded() throws InterruptedException {
        // setup runs the activity through its start-up lifecycle before the test waits for rows.
        LatestWinActivity a = Robolectric.buildActivity(LatestWinActivity.class).setup().get();
        TestSupport.idleUntil("the wins", () -> !rows(a, R.id.recycler_view).isEmpty());
        return a;
    }

    @Test
    public void listShowsTheDrawnPeriodsNewestFirstAndARowOpensItsProduct() throws Exception {
        LatestWinActivity a = openLoaded();
        // Uses the same request the screen makes for its first page of 30.
        List<RecentlyWinBean> wins = MainTestSupport.data(cb -> new HomeRequest().loadRecentlyWin(1, 30, cb));

        assertEquals(wins.size(), rows(a, R.id.recycler_view).size());
        RecentlyWinBean last = wins.get(wins.size() - 1);
        View r = row(a, R.id.recycler_view, wins.size() - 1);
        assertEquals(last.getWinCustomName(), text(r, R.id.tv_recently_win_name));
        assertEquals(last.getProductTitle(), text(r, R.id.tv_recently_win_snatch));
        assertEquals("期号:" + last.getPeriods(), text(r, R.id.tv_recently_win_before));
        assertEquals("中奖号码:" + last.getWinIndianaCode(), text(r, R.id.tv_recently_win_code));
        assertEquals("开奖时间:" + last.getWinTime(), text(r, R.id.tv_recently_win_time));
        // Win times compare as strings, so the first row's time must sort no earlier than the last
        // row's.
        assertTrue(wins.get(0).getWinTime().compareTo(last.getWinTime()) >= 0);

        r.performClick();
        assertOpensDetail(a, last.getPeriods(), last.getProductId());

        a.findViewById(R.id.back_layout).performClick();
        assertTrue(a.isFinishing());
    }

    /** Lets the clock run a little (the layout's animations); true once it is back at rest. */
    private static boolean settled(RefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return refresh.getState() == RefreshState.None;
    }

    @Test
    public void aShortPageEndsPagingAndARefreshLoadsItAgain() throws Exception {
        LatestWinActivity a = openLoaded();
        // every drawn period of the run so far (the other tests draw too): pages of 30, the last one short
        int drawn = MainTestSupport.<List<?>>data(cb -> new HomeRequest().loadRecentlyWin(1, 1000, cb)).size();
        // For example, 45 drawn periods give a first page of 30.
        int firstPage = Math.min(drawn, 30);
        assertEquals(firstPage, rows(a, R.id.recycler_view).size());
        RefreshLayout refresh = a.findViewById(R.id.refresh_layout);

        // load more up to the short page, then once more: nothing is added
        for (int pages = drawn / 30 + 1; pages > 0; pages--) {
            int shown = rows(a, R.id.recycler_view).size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            refresh.autoLoadMore();
            TestSupport.idleUntil("the next page", () -> settled(refresh));
            assertEquals(Math.min(drawn, shown + 30), rows(a, R.id.recycler_view).size());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idleUntil("the reload", () -> settled(refresh));
        // Called only to lay the list out; it fails if the last row of the first page has no view.
        row(a, R.id.recycler_view, firstPage - 1);
        // The refresh brings the list back to the first page alone.
        assertEquals(firstPage, rows(a, R.id.recycler_view).size());
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndKeepsTheRows() throws Exception {
        LatestWinActivity a = openLoaded();
        int shown = rows(a, R.id.recycler_view).size();
        RefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The shared server fails this path until the finally block removes it, so later tests are
        // not affected.
        DevServer.FAILING.add("st/home/recentlyWin");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestSupport.idleUntil("the failed reload", () -> settled(refresh));
        } finally {
            DevServer.FAILING.remove("st/home/recentlyWin");
        }
        // The failed reload must leave the row count unchanged.
        assertEquals(shown, rows(a, R.id.recycler_view).size());
    }
}
