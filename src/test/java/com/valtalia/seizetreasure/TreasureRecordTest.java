/*
 * Drives the treasure-record screen against the replacement server for a signed-in seeded user.
 * Each test signs in with startApp and opens TreasureRecordActivity. It then finds a tab's page by
 * the RecordTabBean stored under "curTab" and waits for that page's rows before asserting. Product
 * ids and row order are read from the adapter's data, while status texts, visibility and clicks go
 * through the bound row views. Clicks are checked through the intents they start for
 * ProductDetailsActivity.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.ShipTestSupport.COFFEE;
import static com.valtalia.seizetreasure.ShipTestSupport.CUP;
import static com.valtalia.seizetreasure.ShipTestSupport.NUTS;
import static com.valtalia.seizetreasure.ShipTestSupport.row;
import static com.valtalia.seizetreasure.ShipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtalia.seizetreasure.bean.RecordTabBean;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.TreasureRecordActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Treasure records (TreasureRecordActivity, four TreasureRecordFragment tabs) of 小刚: two prizes won, one period open. */
@RunWith(AppTestRunner.class)
public class TreasureRecordTest {
    /**
     * JUnit builds a new test instance for each test method, so each test has its own helper, and
     * close() calls closeAll on it after each one.
     */
    private final ShipTestSupport app = new ShipTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void close() {
        app.closeAll();
    }

    /**
     * Picks the page whose "curTab" argument is a RecordTabBean with curtab equal to the label, so
     * the label must match curtab exactly.
     */
    private static View tab(TreasureRecordActivity a, String tab) throws InterruptedException {
        return ShipTestSupport.page(a, b -> tab.equals(((RecordTabBean) b.getSerializable("curTab")).curtab));
    }

    /**
     * Reads the bean at that adapter position rather than a view, so the order of the data is
     * checked apart from binding.
     */
    private static int product(RecyclerView list, int position) {
        return ShipTestSupport.<TreasureRecordBean>rows(list).get(position).getProductId();
    }

    @Test
    public void eachTabListsTheDrawsOfItsStatus() throws InterruptedException {
        ShipTestSupport.startApp(ShipTestSupport.XIAOGANG);
        TreasureRecordActivity a = app.open(TreasureRecordActivity.class, new Intent());

        RecyclerView all = tab(a, "全部").findViewById(R.id.recyclerview);
        ShipTestSupport.awaitRows(all, 3);
        // newest first
        assertEquals(COFFEE, product(all, 0));
        assertEquals("夺宝中", text(row(all, 0), R.id.tv_item_treasure_record_status));
        assertEquals("已中奖", text(row(all, 1), R.id.tv_item_treasure_record_status));
        assertEquals("已中奖", text(row(all, 2), R.id.tv_item_treasure_record_status));

        RecyclerView inProgress = tab(a, "夺宝中").findViewById(R.id.recyclerview);
        ShipTestSupport.awaitRows(inProgress, 1);
        assertEquals(COFFEE, product(inProgress, 0));
        RecyclerView won = tab(a, "已中奖").findViewById(R.id.recyclerview);
        ShipTestSupport.awaitRows(won, 2);
        assertEquals(NUTS, product(won, 0));
        assertEquals(CUP, product(won, 1));
        View lost = tab(a, "未中奖");
        // The empty state is polled with idleUntil rather than asserted once, because the page's
        // load answers asynchronously on the main looper.
        TestSupport.idleUntil("no lost draws", () -> lost.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);

        // a row opens its period, "继续夺宝" the product's newest period
        row(all, 1).performClick();
        Intent detail = ShipTestSupport.started(a, ProductDetailsActivity.class);
        assertEquals(NUTS, detail.getIntExtra("curProductId", -1));
        // The row's own period goes along, read from the same bean at position 1; the -1 defaults
        // tell a missing extra apart from a real 0.
        assertEquals(ShipTestSupport.<TreasureRecordBean>rows(all).get(1).getPeriods(), detail.getIntExtra("curPeriod", -1));
        row(won, 1).findViewById(R.id.rl_item_treasure_record_go_on).performClick();
        detail = ShipTestSupport.started(a, ProductDetailsActivity.class);
        assertEquals(CUP, detail.getIntExtra("curProductId", -1));
        // The go-on button sends period 0 with the product id, unlike the row click, which sends
        // the row's period.
        assertEquals(0, detail.getIntExtra("curPeriod", -1));

        // "去夺宝" goes back (to the home tab)
        lost.findViewById(R.id.mTreasureRecordView).performClick();
        assertTrue(a.isFinishing());
    }

    /** A row view of the draw in progress (no draw time) that scrolling gives to a won draw shows its draw time. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowViewMadeForADrawInProgressShowsTheDrawTimeOfAWonDraw() throws InterruptedException {
        ShipTestSupport.startApp(ShipTestSupport.XIAOGANG);
        TreasureRecordActivity a = app.open(TreasureRecordActivity.class, new Intent());
        RecyclerView all = tab(a, "全部").findViewById(R.id.recyclerview);
        ShipTestSupport.awaitRows(all, 3);
        View inProgress = row(all, 0);
        // Before rebinding, the in-progress row hides its time view, so a later VISIBLE can only
        // come from the bind for position 1.
        assertEquals(View.GONE, inProgress.findViewById(R.id.tv_item_treasure_record_time).getVisibility());

        ((BaseQuickAdapter<TreasureRecordBean, BaseViewHolder>) all.getAdapter())
                .onBindViewHolder((BaseViewHolder) all.getChildViewHolder(inProgress), 1);

        // onBindViewHolder ran on the holder of position 0 with position 1's won bean, as
        // scrolling would; the two asserts show the bind resets both the status text and the time
        // visibility.
        assertEquals("已中奖", text(inProgress, R.id.tv_item_treasure_record_status));
        assertEquals(View.VISIBLE, inProgress.findViewById(R.id.tv_item_treasure_record_time).getVisibility());
    }

    /** A rotation makes the screen again, its pages too. */
    @Test
    public void theRecordsAreMadeAgainAfterARotation() throws InterruptedException {
        ShipTestSupport.startApp(ShipTestSupport.XIAOGANG);
        // Built with a Robolectric controller instead of app.open so that recreate can be called;
        // the finally block pauses, stops and destroys it even when the wait fails.
        ActivityController<TreasureRecordActivity> c = Robolectric.buildActivity(TreasureRecordActivity.class, new Intent()).setup();
        try {
            // recreate returns the new activity instance, whose tab pages are found and waited on
            // afresh.
            TreasureRecordActivity a = c.recreate().get();
            ShipTestSupport.awaitRows(tab(a, "全部").findViewById(R.id.recyclerview), 3);
        } finally {
            c.pause().stop().destroy();
        }
    }
}
