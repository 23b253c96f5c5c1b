/*
 * Checks the coin-for-code exchange flow on the product detail screen against the test server.
 * Each test opens a detail screen for one of the two seeded products at period 0, then reaches the
 * exchange sheet through openSheet. It changes the count, confirms, and checks the result screen,
 * the cached coin balance and any toasts or popups. The server starts once per class and the app
 * state is reset before each test. One test spends coins through a separate ProductApi so that the
 * server refuses the sheet's stale order.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ExChangeSuccessActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.ExchangeCodePop;
import com.valtalia.seizetreasure.view.pop.MyCodePop;
import com.valtalia.seizetreasure.view.pop.TipsPop;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Exchanging coins for codes from the detail (a new user has 100 coins). */
@RunWith(AppTestRunner.class)
public class ExchangeTest {
    /** Seed: 8 coins a code, 20 codes a period, 10 a user and a day. */
    private static final int COFFEE = 6;
    /** Seed: 20 coins a code, 30 codes a period, 15 a user, 10 a day. */
    private static final int BAND = 2;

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

    /** The buy button as the user meets it: a visitor signs in with WeChat first, then opens the sheet. */
    private ExchangeCodePop openSheet(ProductDetailsActivity a) throws Exception {
        a.findViewById(R.id.ll_buy2).performClick();
        app.signInWithWeChat(a);
        a.findViewById(R.id.ll_buy2).performClick();
        return DetailTestSupport.popup(ExchangeCodePop.class);
    }

    private static double coins() {
        // Scans the cached accounts for the "dbb" account and returns its valid money. With no
        // such account it returns -1, which never equals a computed balance, so a waitFor on
        // coins() keeps waiting instead of passing.
        for (AccountInfoBean b : CacheUtils.getAccountInfo()) if (b.getAccountCode().equals("dbb")) return b.getValidMoney();
        return -1;
    }

    @Test
    public void exchangeSpendsCoinsAndShowsTheResult() throws Exception {
        ProductDetailsActivity a = app.detail(COFFEE, 0);
        // Drops the first three characters of the period label, so that what remains can be
        // compared with the result screen's periods text.
        String period = text(a, R.id.tv_period).substring(3);
        ExchangeCodePop sheet = openSheet(a);
        assertEquals("8个金币=1个夺宝码", text(sheet, R.id.coin_rate));
        assertEquals("100金币", text(sheet, R.id.coin_balance));
        // Two minus taps from the sheet's starting count; the count is then read back rather than
        // assumed, so the price check holds for any start. For example, a count of 3 must show
        // "24金币".
        DetailTestSupport.click(sheet, R.id.quantity_minus);
        DetailTestSupport.click(sheet, R.id.quantity_minus);
        int count = Integer.parseInt(text(sheet, R.id.quantity_count));
        assertEquals(count * 8 + "金币", text(sheet, R.id.total_coin_price));

        DetailTestSupport.click(sheet, R.id.btn_confirm_exchange);

        // The sheet closing marks the exchange's answer; only after that is the result screen
        // looked for.
        DetailTestSupport.waitFor("the result", () -> !sheet.isShowing());
        ExChangeSuccessActivity done = app.follow(a, ExChangeSuccessActivity.class);
        assertEquals(count + "个", text(done, R.id.indiana_code_num));
        assertEquals("咖啡豆", text(done, R.id.product_title));
        assertEquals(period, text(done, R.id.periods));
        // The cached balance must drop by count × 8; with a count of 3 that is 100 − 24 = 76.
        DetailTestSupport.waitFor("the new balance", () -> coins() == 100 - count * 8);
        // The detail screen reloads after the exchange, and the check expects its join number to
        // equal exactly the codes just taken.
        DetailTestSupport.waitFor("the refreshed detail", () -> text(a, R.id.tv_join_num).equals(count + ""));
        // "my codes" on the result lists this exchange's codes
        done.findViewById(R.id.exchange_btn).performClick();
        MyCodePop mine = DetailTestSupport.popup(MyCodePop.class);
        DetailTestSupport.waitFor("my codes", () -> text(mine, R.id.pop_my_code_count).equals(count + ""));
    }

    @Test
    public void theCountIsBoundedByTheCoins() throws Exception {
        ExchangeCodePop sheet = openSheet(app.detail(BAND, 0));

        // 10 more may be taken today, 100 coins pay for 5
        assertEquals("本期剩余可兑换10个夺宝码", text(sheet, R.id.remaining_text));
        assertEquals("5", text(sheet, R.id.quantity_count));
        // At 5 codes (100 coins at 20 each) a plus tap is refused with a toast, and the count and
        // the total stay where they were.
        DetailTestSupport.click(sheet, R.id.quantity_plus);
        assertEquals("当前兑换数量已到最大", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(sheet, R.id.quantity_count));
        assertEquals("100金币", text(sheet, R.id.total_coin_price));
    }

    @Test
    public void theCountStopsAtOneAndOneIsExchanged() throws Exception {
        ProductDetailsActivity a = app.detail(BAND, 0);
        ExchangeCodePop sheet = openSheet(a);
        // From 5, four minus taps reach 1; the fifth is refused with a toast and the count stays
        // at 1.
        for (int i = 0; i < 5; i++) DetailTestSupport.click(sheet, R.id.quantity_minus);
        assertEquals("兑换数量不能为0", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sheet, R.id.quantity_count));

        DetailTestSupport.click(sheet, R.id.btn_confirm_exchange);
        DetailTestSupport.waitFor("the result", () -> !sheet.isShowing());
        assertEquals("1个", text(app.follow(a, ExChangeSuccessActivity.class), R.id.indiana_code_num));
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        ProductDetailsActivity a = app.detail(BAND, 0);
        ExchangeCodePop sheet = openSheet(a);
        // meanwhile 8 coins go elsewhere, so 5 codes at 20 are no longer paid for
        AtomicReference<Boolean> spent = new AtomicReference<>();
        ProductApi other = new ProductApi();
        // The detail is fetched first to learn the coffee product's current period, then one code
        // is exchanged in that period. This leaves 100 − 8 = 92 coins, which pays for only 4 band
        // codes, while the open sheet still offers 5.
        other.getProductDetail(COFFEE, 0, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String tag, BaseResponse<JsonArray> r) {
                int period = r.getData().get(0).getAsJsonObject().get("periods").getAsInt();
                other.exchangeCode("1", period, COFFEE, 1, new BaseCallback() {
                    @Override
                    public void onSuccess(String tag, BaseResponse r) { spent.set(true); }

                    @Override
                    public void onFailure(String tag, BaseResponse r) { spent.set(false); }
                });
            }

            @Override
            public void onFailure(String tag, BaseResponse<JsonArray> r) { spent.set(false); }
        });
        // Fails if either the detail request or the exchange request reported failure.
        assertTrue(DetailTestSupport.await(spent));

        // The sheet still asks for 5 codes at 100 coins, so the server refuses the order.
        DetailTestSupport.click(sheet, R.id.btn_confirm_exchange);

        TipsPop tips = DetailTestSupport.popup(TipsPop.class);
        assertEquals("系统通知", text(tips, R.id.title));
        assertEquals("金币不足", text(tips, R.id.tv_content));
        // The sheet has already closed by the time the tips popup shows the server's message.
        assertFalse(sheet.isShowing());
        DetailTestSupport.click(tips, R.id.iv_confirm);
        assertFalse(tips.isShowing());
    }
}
