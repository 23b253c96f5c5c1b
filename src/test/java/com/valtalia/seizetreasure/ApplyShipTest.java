/*
 * Drives the shipping screen under Robolectric against a test server that is started once per
 * class. Each test signs a user in, optionally gives them an address, picks that user's prizes
 * from orders(0) and opens ApplyShipActivity with them under the "applylist" extra. The result of
 * a submit is read from toasts, from the activities it starts and from the order lists: a
 * completed shipment empties orders(0) and adds to orders(1). WeChat answers arrive as
 * WXPayEntryActivity started on the Application, which the test opens itself. The statics
 * WLHWXUtils.api and WXAppStandIn.answerPaid are reset around each test, and every opened screen
 * is closed afterwards.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.ShipTestSupport.CUP;
import static com.valtalia.seizetreasure.ShipTestSupport.NUTS;
import static com.valtalia.seizetreasure.ShipTestSupport.order;
import static com.valtalia.seizetreasure.ShipTestSupport.orders;
import static com.valtalia.seizetreasure.ShipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mm.opensdk.openapi.WXAppStandIn;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ApplyShipActivity;
import com.valtalia.seizetreasure.ui.activity.ApplyShipSuccessActivity;
import com.valtalia.seizetreasure.ui.activity.MyOrderActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.ApplyShipProductPop;
import com.valtalia.seizetreasure.view.pop.PayModePop;
import com.valtalia.seizetreasure.wxapi.WXPayEntryActivity;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Shipping won prizes (ApplyShipActivity), the fee rule and the payment stand-ins, then the success screen. */
@RunWith(AppTestRunner.class)
public class ApplyShipTest {
    /**
     * The toast of a completed shipment; both the free path and the paid WeChat path wait for it.
     */
    private static final String SHIPPED = "发货成功，请查看\"我的订单\"";
    private final ShipTestSupport app = new ShipTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void newProcess() {
        WLHWXUtils.api = null; // kept for the process: made in an earlier test, it holds that test's Application
    }

    @After
    public void close() {
        // answerPaid is static, so a test that sets it to true would otherwise make the next
        // test's WeChat payment succeed.
        WXAppStandIn.answerPaid = false;
        app.closeAll();
    }

    /** Signs the user in (giving them an address under this name, unless null) and opens shipping for these prizes. */
    private ApplyShipActivity ship(String user, String name, Integer... products) throws InterruptedException {
        ShipTestSupport.startApp(user);
        if (name != null) ShipTestSupport.address(name);
        ArrayList<MyWinOrderBean> prizes = new ArrayList<>();
        // Keeps only the prizes in orders(0) whose product id is among those asked for; an id with
        // no matching prize adds nothing here.
        for (MyWinOrderBean o : orders(0)) if (Arrays.asList(products).contains(o.getProductId())) prizes.add(o);
        // Fails early if a requested product has no prize waiting: asking for CUP and NUTS when
        // only one is found compares 2 with 1.
        assertEquals(products.length, prizes.size());
        return app.open(ApplyShipActivity.class, new Intent().putExtra("applylist", prizes));
    }

    private static void awaitAddress(ApplyShipActivity a, String name) throws InterruptedException {
        // A prefix match, so a name alone or a name followed by a phone number both count as
        // loaded.
        TestSupport.idleUntil("the default address", () -> text(a, R.id.ct_receiver_text).startsWith(name));
    }

    /** The user waits a moment: a second tap on the same view within 500 ms is dropped (ClickThrottle). */
    private static void pause() {
        // One second of looper time is well past the 500 ms window, so the next tap on the same
        // view counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The WeChat stand-in answers by starting the app's WXPayEntryActivity (from the Application): opened. */
    private WXPayEntryActivity weChatAnswer() throws InterruptedException {
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        // Peeking leaves the intent queued until it has arrived; the next line then takes it off
        // the queue.
        TestSupport.idleUntil("WeChat's answer", () -> started.peekNextStartedActivity() != null);
        Intent answer = started.getNextStartedActivity();
        // The answer must target WXPayEntryActivity itself, because opening that activity is what
        // delivers the payment result to the app.
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        return app.open(WXPayEntryActivity.class, answer);
    }

    @Test
    public void shippingIsFreeOverTheLimitAndTheOrdersWaitToBeDelivered() throws InterruptedException {
        ApplyShipActivity a = ship(ShipTestSupport.XIAOHUA, "小华", CUP, NUTS);
        awaitAddress(a, "小华 13800138000");
        assertEquals("共2件 >", text(a, R.id.ct_product_count));
        // With a zero fee the submit text offers free shipping and the pay type row is hidden, so
        // no payment step runs.
        assertEquals("￥0", text(a, R.id.ct_shipping_fee_text));
        assertEquals("免邮费发货", text(a, R.id.ct_submit_text));
        assertEquals(View.GONE, a.findViewById(R.id.ct_paytype_layout).getVisibility());

        a.findViewById(R.id.ct_product_count).performClick();
        ApplyShipProductPop list = ShipTestSupport.popup(ApplyShipProductPop.class);
        // The product list popup counts both prizes that were passed in.
        assertEquals("2", text(list.getContentView(), R.id.tv_title_total_count));
        list.dismiss();

        a.findViewById(R.id.ct_submit_text).performClick();
        ShipTestSupport.awaitToast(SHIPPED);
        ApplyShipSuccessActivity done = app.follow(a, ApplyShipSuccessActivity.class);
        assertTrue(a.isFinishing());
        // Both prizes have left orders(0) and now sit in orders(1), which the "待发货" tab lists
        // below.
        assertTrue(orders(0).isEmpty());
        assertEquals(2, orders(1).size());

        done.findViewById(R.id.ct_btn_myorder).performClick();
        MyOrderActivity my = app.follow(done, MyOrderActivity.class);
        assertTrue(done.isFinishing());
        // Picks the order page whose arguments carry tab "待发货"; awaitRows then waits until its
        // list has loaded both rows.
        RecyclerView toDeliver = ShipTestSupport.page(my, b -> "待发货".equals(b.getString("tab"))).findViewById(R.id.rv_win_order);
        ShipTestSupport.awaitRows(toDeliver, 2);
    }

    @Test
    public void withNoPayTypeFlaggedDefaultAFreeShipmentStillGoes() throws InterruptedException {
        MineTestSupport.buyOutOpenPeriods(CUP, NUTS);
        MineTestSupport.startApp();
        ArrayList<MyWinOrderBean> prizes = new ArrayList<>(Arrays.asList(MineTestSupport.winPrize(CUP), MineTestSupport.winPrize(NUTS)));
        ShipTestSupport.address("小明");
        ValueBean config = CacheUtils.getValueBean();
        // An empty pay type list means no pay type is flagged as default. It is written back
        // before the activity opens, so the screen reads the changed config.
        config.setPayTypes("[]");
        CacheUtils.setValueBean(config);
        ApplyShipActivity a = app.open(ApplyShipActivity.class, new Intent().putExtra("applylist", prizes));
        awaitAddress(a, "小明");

        a.findViewById(R.id.ct_submit_text).performClick();
        ShipTestSupport.awaitToast(SHIPPED);
        // Because the shipment is free, submitting needs no pay type and goes through anyway.
        assertTrue(orders(0).isEmpty());
    }

    @Test
    public void aFeeGoesToTheChosenPaymentWhichAnswersUnpaidAndThePrizeStays() throws InterruptedException {
        ApplyShipActivity a = ship(ShipTestSupport.XIAOQIANG, "小强", NUTS);
        awaitAddress(a, "小强");
        // A single prize carries a fee of ￥10.0, so the pay type row shows, with WeChat Pay chosen
        // first.
        assertEquals("￥10.0", text(a, R.id.ct_shipping_fee_text));
        assertEquals("微信支付>>", text(a, R.id.ct_paytype_text));
        EditText remark = a.findViewById(R.id.ct_remark_edit);
        // 250 characters are typed, but the field keeps only 200 and the counter reads 200/200.
        remark.setText(new String(new char[250]).replace('\0', '好'));
        assertEquals(200, remark.getText().length());
        assertEquals("200/200", text(a, R.id.ct_remark_count));

        // WeChat Pay (the default): the stand-in answers unpaid through WXPayEntryActivity
        a.findViewById(R.id.ct_submit_text).performClick();
        WXPayEntryActivity wx = weChatAnswer();
        // An unpaid answer closes the payment activity, leaves the shipping screen open and keeps
        // the prize in orders(0).
        assertTrue(wx.isFinishing());
        assertFalse(a.isFinishing());
        assertNotNull(order(0, NUTS));

        // Alipay, picked in PayModePop
        a.findViewById(R.id.ct_paytype_layout).performClick();
        PayModePop modes = ShipTestSupport.popup(PayModePop.class);
        // Row 1 of the pay mode list is Alipay; choosing a row closes the popup and relabels the
        // pay type.
        ShipTestSupport.row(modes.getContentView().findViewById(R.id.rv_paymode), 1).performClick();
        assertFalse(modes.isShowing());
        assertEquals("支付宝>>", text(a, R.id.ct_paytype_text));
        // The earlier submit tap may still fall within the throttle window, so without this pause
        // the second submit would be dropped.
        pause();
        a.findViewById(R.id.ct_submit_text).performClick();
        ShipTestSupport.awaitToast("支付失败");
        assertFalse(a.isFinishing());
        // A failed Alipay payment starts no screen and moves no prize.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(order(0, NUTS));
    }

    @Test
    public void aPaidWeChatFeeShowsTheSuccessScreen() throws InterruptedException {
        ApplyShipActivity a = ship(ShipTestSupport.XIAOQIANG, "小强", NUTS);
        awaitAddress(a, "小强");
        // Set before the tap, so the WeChat answer reports the fee as paid.
        WXAppStandIn.answerPaid = true;

        a.findViewById(R.id.ct_submit_text).performClick();
        weChatAnswer();
        ShipTestSupport.awaitToast(SHIPPED);
        // Once the fee is paid, the same success screen opens as for a free shipment, and the
        // shipping screen finishes.
        ShipTestSupport.started(a, ApplyShipSuccessActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAnAddressSubmitAsksForOne() throws InterruptedException {
        ApplyShipActivity a = ship(ShipTestSupport.XIAOGANG, null, CUP);
        // With no address saved, the receiver line shows the "填写收货信息" prompt.
        TestSupport.idleUntil("the address list", () -> text(a, R.id.ct_receiver_text).equals("填写收货信息"));

        a.findViewById(R.id.ct_submit_text).performClick();
        // The toast is read straight after the click with no waiting, so the address check happens
        // before any request is sent.
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNotNull(order(0, CUP));
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() throws InterruptedException {
        ApplyShipActivity a = ship(ShipTestSupport.XIAOGANG, null, CUP);
        a.findViewById(R.id.ct_product_count).performClick();
        PopupWindow first = ShipTestSupport.popup(ApplyShipProductPop.class);
        first.dismiss();

        a.findViewById(R.id.ct_product_count).performClick();
        // The latest popup is still the dismissed first one, so a popup that is not showing means
        // the throttled tap opened none.
        assertFalse(ShipTestSupport.latestPopup().isShowing());
        pause();
        a.findViewById(R.id.ct_product_count).performClick();
        // After the pause the tap goes through and builds a new popup instance.
        assertNotSame(first, ShipTestSupport.popup(ApplyShipProductPop.class));
    }
}
