/*
 * Drives the won-prizes list against the replacement server, signed in before each test.
 * openPrizes waits for two rows, and taps on rows switch their tick drawable. The apply-ship
 * button toasts when nothing is ticked, or else starts ApplyShipActivity with the ticked beans
 * under "applylist" and finishes the list. A separate test makes the server fail the list request
 * and waits for the error toast.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.ShipTestSupport.CUP;
import static com.valtalia.seizetreasure.ShipTestSupport.row;
import static com.valtalia.seizetreasure.ShipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ApplyShipActivity;
import com.valtalia.seizetreasure.ui.activity.MyWinningGoodActivity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The user's won, not yet shipped prizes (MyWinningGoodActivity), 小刚's from the seed. */
@RunWith(AppTestRunner.class)
public class WinningGoodsTest {
    private final ShipTestSupport app = new ShipTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void signIn() throws InterruptedException {
        ShipTestSupport.startApp(ShipTestSupport.XIAOGANG);
    }

    @After
    public void close() {
        app.closeAll();
    }

    private MyWinningGoodActivity openPrizes() throws InterruptedException {
        MyWinningGoodActivity a = app.open(MyWinningGoodActivity.class, new Intent());
        // Every test here expects the two seeded prizes, so openPrizes returns only after both
        // rows are there.
        ShipTestSupport.awaitRows(a.findViewById(R.id.rv_my_win_order), 2);
        return a;
    }

    /**
     * Returns the resource id the tick's drawable was created from, read through Robolectric's
     * shadow, so the tick state is compared by mipmap id.
     */
    private static int tick(RecyclerView list, int position) {
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.iv_select_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsThePrizesAndShipsTheTickedOne() throws InterruptedException {
        MyWinningGoodActivity a = openPrizes();
        RecyclerView list = a.findViewById(R.id.rv_my_win_order);
        // newest first
        assertEquals("坚果礼盒", text(row(list, 0), R.id.tv_item_my_win_order_product_name));
        assertEquals("保温杯", text(row(list, 1), R.id.tv_item_my_win_order_product_name));
        assertEquals("5", text(row(list, 1), R.id.tv_item_my_win_order_allo));
        assertEquals(View.VISIBLE, a.findViewById(R.id.l_apply_ship).getVisibility());

        a.findViewById(R.id.l_apply_ship).performClick();
        assertEquals("请选择您要发货的商品！", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, the button starts no screen at all.
        assertNull(shadowOf(a).getNextStartedActivity());

        row(list, 1).performClick();
        assertEquals(R.mipmap.ic_go_on_cate_selected, tick(list, 1));
        // Ticking row 1 leaves row 0 on the normal drawable.
        assertEquals(R.mipmap.ic_go_on_cate_normal, tick(list, 0));
        a.findViewById(R.id.l_apply_ship).performClick();

        @SuppressWarnings("unchecked")
        ArrayList<MyWinOrderBean> applied = (ArrayList<MyWinOrderBean>)
                ShipTestSupport.started(a, ApplyShipActivity.class).getSerializableExtra("applylist");
        assertEquals(1, applied.size());
        assertEquals(CUP, applied.get(0).getProductId());
        // Starting the ship screen also finishes this list.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedLoadIsTold() throws InterruptedException {
        // The path makes the server fail that request; it is removed in finally because the server
        // and its state are shared by every test in the JVM.
        DevServer.FAILING.add("st/order/myWin");
        try {
            app.open(MyWinningGoodActivity.class, new Intent());
            ShipTestSupport.awaitToast("服务繁忙，请稍后再试");
        } finally {
            DevServer.FAILING.remove("st/order/myWin");
        }
    }

    @Test
    public void aSecondTapUnticksARow() throws InterruptedException {
        MyWinningGoodActivity a = openPrizes();
        RecyclerView list = a.findViewById(R.id.rv_my_win_order);
        row(list, 0).performClick();
        row(list, 1).performClick();
        // A second tap on row 0 unticks it without touching row 1, so only the cup is sent; a list
        // where each tap moved the tick would send the nuts instead.
        row(list, 0).performClick();

        assertEquals(R.mipmap.ic_go_on_cate_normal, tick(list, 0));
        a.findViewById(R.id.l_apply_ship).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<MyWinOrderBean> applied = (ArrayList<MyWinOrderBean>)
                ShipTestSupport.started(a, ApplyShipActivity.class).getSerializableExtra("applylist");
        assertEquals(1, applied.size());
        assertEquals(CUP, applied.get(0).getProductId());
    }
}
