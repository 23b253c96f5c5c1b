/*
 * Runs the red packet task from two places, the product detail and the exchange result screen. In
 * both cases it checks that the cached balance of the "dbb" account rises by 20 once the packet is
 * opened. openRedPacketAndWatch holds the shared steps, and a third test turns the task switch
 * off. The server is started once for the class; startApp and closeAll run around each test.
 */
package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ExChangeSuccessActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.pop.WLHRedPacketPop;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The red packet task (seed: 20 coins after a video) from the detail and from the exchange result. */
@RunWith(AppTestRunner.class)
public class RedPacketTest {
    /**
     * Product id of the seed used by every test here.
     */
    private static final int NUTS = 5;

    private final DetailTestSupport app = new DetailTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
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
     * Scans the cached accounts for code "dbb" and returns its valid money; -1 when it is absent,
     * so a wait on a balance cannot match before the account is cached.
     */
    private static double coins() {
        for (AccountInfoBean b : CacheUtils.getAccountInfo()) if (b.getAccountCode().equals("dbb")) return b.getValidMoney();
        return -1;
    }

    /** Opens the red packet the task shows, watches the video (ad stand-in) and waits for the coins. */
    private static void openRedPacketAndWatch(Activity a, double before) throws Exception {
        // The task first starts WebViewActivity; getNextStartedActivity consumes that start.
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        WLHRedPacketPop packet = DetailTestSupport.popup(WLHRedPacketPop.class);
        DetailTestSupport.click(packet, com.vellalio.wlhsdkself.R.id.wlh_iv_pop_red_packet_kai_1);
        // Exact double comparison holds for whole coin amounts; the seed reward is 20.
        DetailTestSupport.waitFor("the reward", () -> coins() == before + 20);
        assertTrue(DetailTestSupport.latestPopup() instanceof WLHAchievePop);
    }

    @Test
    public void theTaskFromTheDetailAddsItsCoins() throws Exception {
        ProductDetailsActivity a = app.detail(NUTS, 0);
        double before = coins();

        // This tap starts the task on the detail screen.
        a.findViewById(R.id.ll_exchange2).performClick();

        openRedPacketAndWatch(a, before);
    }

    @Test
    public void theTaskFromTheExchangeResultAddsItsCoins() throws Exception {
        AtomicReference<ExchangeSuccessBean> bought = new AtomicReference<>();
        ProductApi api = new ProductApi();
        // Reads the current period from the detail's first element and only then buys one code of
        // it; bought is set only on a successful purchase.
        api.getProductDetail(NUTS, 0, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String tag, BaseResponse<JsonArray> r) {
                int period = r.getData().get(0).getAsJsonObject().get("periods").getAsInt();
                api.exchangeCode("1", period, NUTS, 1, new BaseCallback<JsonArray>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse<JsonArray> r) {
                        bought.set(ExchangeSuccessBean.objectFromData(r.getData().get(0)));
                    }

                    @Override
                    public void onFailure(String tag, BaseResponse<JsonArray> r) {}
                });
            }

            @Override
            public void onFailure(String tag, BaseResponse<JsonArray> r) {}
        });
        // The purchase result goes to the screen as its "data" extra; await fails the test if no
        // purchase succeeded.
        ExChangeSuccessActivity done = app.open(ExChangeSuccessActivity.class, new Intent().putExtra("data", DetailTestSupport.await(bought)));
        // 95 is both the balance awaited here and the base that the reward check adds 20 to.
        DetailTestSupport.waitFor("the balance", () -> coins() == 95);

        done.findViewById(R.id.task_btn).performClick();

        openRedPacketAndWatch(done, 95);
    }

    @Test
    public void withTheSwitchOffThereIsNoTask() throws Exception {
        SwitchBean off = CacheUtils.getSwitchBean();
        // The switch is written back to the cache before the detail opens, so the screen reads it
        // turned off.
        off.can_db_v1 = "0";
        CacheUtils.setSwitchBean(off);
        ProductDetailsActivity a = app.detail(NUTS, 0);

        a.findViewById(R.id.ll_exchange2).performClick();

        assertEquals("今日夺宝人数已达上限", ShadowToast.getTextOfLatestToast());
        // A null next start means the tap started no screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
