/*
 * Signs in as the seeded user XIAOLI and walks MyOrderActivity starting on its "待收货" tab. The test
 * copies the courier number and confirms receipt, then sees the order move to "已完成", where sharing
 * starts ToShareActivity. Finally it checks that "待发货" is empty. Each page is found through
 * ShipTestSupport.page by the "tab" argument of its fragment, and rows are read from the adapter
 * of that page's list.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.ShipTestSupport.row;
import static com.valtalia.seizetreasure.ShipTestSupport.rows;
import static com.valtalia.seizetreasure.ShipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MyOrderActivity;
import com.valtalia.seizetreasure.ui.activity.ToShareActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** My orders (MyOrderActivity, three MyWinOrderFragment tabs), with 小丽's seeded order out for delivery. */
@RunWith(AppTestRunner.class)
public class MyOrderTest {
    /**
     * Tracks the opened activities so that close can shut those still alive.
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

    private static View tab(MyOrderActivity a, String tab) throws InterruptedException {
        // The page chosen is the fragment whose arguments carry this label under "tab".
        return ShipTestSupport.page(a, b -> tab.equals(b.getString("tab")));
    }

    @Test
    public void confirmReceiptCopyTheCourierNumberAndShare() throws InterruptedException {
        ShipTestSupport.startApp(ShipTestSupport.XIAOLI);
        MyOrderActivity a = app.open(MyOrderActivity.class, new Intent().putExtra("ordertype", "待收货"));
        // The "待收货" order type selects the second tab, index 1.
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        RecyclerView delivering = tab(a, "待收货").findViewById(R.id.rv_win_order);
        ShipTestSupport.awaitRows(delivering, 1);
        View first = row(delivering, 0);
        String courier = text(first, R.id.tv_my_win_courier);
        assertTrue(courier, courier.startsWith("SF"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_my_win_show).getVisibility());

        first.findViewById(R.id.tv_my_win_courier).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(courier, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The bean is read before confirming, because the row leaves this list once receipt is
        // confirmed.
        MyWinOrderBean received = ShipTestSupport.<MyWinOrderBean>rows(delivering).get(0);
        first.findViewById(R.id.tv_my_win_show).performClick();
        // The toast and the empty list both come after the server answers, so the test waits for
        // each of them.
        ShipTestSupport.awaitToast("收货成功");
        ShipTestSupport.awaitRows(delivering, 0);

        RecyclerView done = tab(a, "已完成").findViewById(R.id.rv_win_order);
        ShipTestSupport.awaitRows(done, 1);
        // The order is matched across tabs by its period number.
        assertEquals(received.getPeriods(), ShipTestSupport.<MyWinOrderBean>rows(done).get(0).getPeriods());
        View share = row(done, 0).findViewById(R.id.tv_my_win_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The share button passes the whole order to ToShareActivity as the "mywinorder" extra.
        MyWinOrderBean shared = (MyWinOrderBean) ShipTestSupport.started(a, ToShareActivity.class).getSerializableExtra("mywinorder");
        assertEquals(received.getPeriods(), shared.getPeriods());

        View toDeliver = tab(a, "待发货");
        // The empty layout appears only once the tab has loaded and found no orders, so the test
        // waits before checking the list.
        TestSupport.idleUntil("the empty 待发货 tab", () -> toDeliver.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertTrue(rows(toDeliver.findViewById(R.id.rv_win_order)).isEmpty());
    }
}
