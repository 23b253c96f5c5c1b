/*
 * Checks the recommendation popup that the main screen raises on its 30-second timer against the
 * free-recommendation list fetched from the server. Before each test the stored position and pause
 * time are reset to 0 and the list is fetched afresh. popup() runs the clock until a new popup is
 * showing. One test steps through the list, opens a product and closes the popup; the other turns
 * the favourite off and checks that no popup follows.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MainTestSupport.assertOpensDetail;
import static com.valtalia.seizetreasure.MainTestSupport.latestPopup;
import static com.valtalia.seizetreasure.MainTestSupport.text;
import static com.valtalia.seizetreasure.MainTestSupport.wait30s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.valtalia.seizetreasure.api2.FreeRecommendRequest;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.FreeTodayPop;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The today-free popup (FreeTodayPop) that MainActivity's timer shows. */
@RunWith(AppTestRunner.class)
public class FreeTodayTest {
    /**
     * Fetched afresh for each test; the popup is expected to show its items in this order.
     */
    private List<FreeCommandBean> free;

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        MainTestSupport.startApp();
        // Both are reset so that each test starts at position 0 and unpaused, whatever an earlier
        // test stored.
        CacheUtils.setRecommendPosition(0);
        CacheUtils.setRecommendTime(0);
        free = MainTestSupport.data(cb -> new FreeRecommendRequest().loadFreeRecommend(cb));
        // At least two items are needed, because the first popup already shows index 1 and
        // stepping must reach a different item.
        assertTrue(free.size() >= 2);
    }

    /** Lets the main screen's 30 s timer run until it shows the popup. */
    private static FreeTodayPop popup() throws InterruptedException {
        // Remembers the last popup so that one left over from earlier is not mistaken for the new
        // one.
        PopupWindow before = latestPopup();
        TestSupport.idleUntil("the popup", () -> {
            if (latestPopup() == before) {
                // The clock advances only while no new popup exists; once one appears, the loop
                // only waits for it to be showing.
                wait30s();
            }
            return latestPopup() != before && latestPopup().isShowing();
        });
        return (FreeTodayPop) latestPopup();
    }

    private static void assertShows(PopupWindow p, FreeCommandBean b) {
        View v = p.getContentView();
        assertEquals(b.getProductTitle(), text(v, R.id.product_title));
        assertEquals(b.getLuckyValue() + "", text(v, R.id.lucky_value));
        assertEquals(b.getProductRecommendCost() + "", text(v, R.id.recommend_price));
        assertEquals(b.getProductCost() + "", text(v, R.id.origin_price));
        assertEquals(b.getPeopleNum(), text(v, R.id.people_num));
    }

    @Test
    public void timerShowsARecommendationThatStepsOpensAndCloses() throws Exception {
        MainActivity a = MainTestSupport.openMain().get();
        FreeTodayPop p = popup();

        // it goes on after the stored position (none yet: 0)
        assertShows(p, free.get(1));
        TextView origin = p.getContentView().findViewById(R.id.origin_price);
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Steps through the list back to index 0. With 3 items, i=2 shows index 2 and i=3 shows
        // index 0, which exchange_product then opens as product 0's detail at period 0.
        for (int i = 2; i <= free.size(); i++) {
            p.getContentView().findViewById(R.id.exchange_other).performClick();
            assertShows(p, free.get(i % free.size()));
        }
        p.getContentView().findViewById(R.id.exchange_product).performClick();
        assertOpensDetail(a, 0, free.get(0).getProductId());

        p.getContentView().findViewById(R.id.close_button).performClick();
        assertFalse(p.isShowing());
        // After the close, the next tick must build a different PopupWindow, and it again starts
        // at index 1.
        FreeTodayPop next = popup();
        assertNotSame(p, next);
        assertShows(next, free.get(1));
    }

    @Test
    public void favouriteOffPausesThePopupForThreeHours() throws Exception {
        MainTestSupport.openMain();
        FreeTodayPop p = popup();
        View favourite = p.getContentView().findViewById(R.id.favorite);

        // The first tap leaves the pause time at 0. The second sets it to now plus 3 hours
        // (10,800,000 ms), which is checked to within 1 s.
        favourite.performClick();
        assertEquals(0, CacheUtils.getRecommendTime());
        long now = System.currentTimeMillis();
        favourite.performClick();
        assertEquals(now + 3 * 60 * 60 * 1000, CacheUtils.getRecommendTime(), 1000);
        p.getContentView().findViewById(R.id.close_button).performClick();
        // Two timer ticks pass, and the latest popup is still the closed one, so the pause stopped
        // any new popup.
        wait30s();
        wait30s();
        assertSame(p, latestPopup());
        assertFalse(p.isShowing());
    }
}
