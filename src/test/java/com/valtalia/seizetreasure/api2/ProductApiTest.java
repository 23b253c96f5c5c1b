/*
 * Calls ProductApi over the SDK's network layer against the replacement server, after signing in
 * as a visitor before each test. Callbacks arrive on the main looper, so await pumps it until an
 * AtomicReference is set, and call folds both callback paths into one Outcome. The draw test reads
 * the coin balance and the product's current period, then draws. It checks the response, a fresh
 * balance and a fresh detail against the values read before.
 */
package com.valtalia.seizetreasure.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.ProductDetailBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Draws through the app's ProductApi and the SDK's network layer, answered by the replacement server. */
@RunWith(AppTestRunner.class)
public class ProductApiTest {
    /** A seeded product (stubs/data/devserver/seed.json). */
    private static final int PRODUCT = 1;

    @BeforeClass
    public static void startServer() throws Exception {
        DevServer.ensureStarted();
    }

    /** Runs the main looper (where the callbacks arrive) until ref is set, at most 20 s. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls against a 20000 ms deadline, running the main looper and sleeping 10 ms between
        // checks so the network thread can answer; a callback that sets null looks the same as no
        // answer.
        long end = System.currentTimeMillis() + 20000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer within 20 s", ref.get());
        return ref.get();
    }

    /** The outcome of one request: the callback's tag, the response, and whether onSuccess ran. */
    private static final class Outcome {
        final String tag;
        final BaseResponse<?> response;
        final boolean success;

        Outcome(String tag, BaseResponse<?> response, boolean success) {
            this.tag = tag;
            this.response = response;
            this.success = success;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Outcome call(Consumer<BaseCallback> request) throws InterruptedException {
        AtomicReference<Outcome> out = new AtomicReference<>();
        request.accept(new BaseCallback() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // Both paths set out, so a failure returns at once with success false instead of
                // waiting out the 20 s.
                out.set(new Outcome(tag, response, true));
            }

            @Override
            public void onFailure(String tag, BaseResponse response) {
                out.set(new Outcome(tag, response, false));
            }
        });
        return await(out);
    }

    @Before
    public void signIn() throws InterruptedException {
        AtomicReference<String> user = new AtomicReference<>();
        // The visitor login answers with a string through user::set, which await waits for.
        WLHAccountUtils.loginByVisitor(user::set);
        // as the app does with a signed-in user (MineFragment): the app's own cache and common fields
        CacheUtils.setUserInfoBean(UserInfoBean.getBean(await(user)));
    }

    private static double coins() throws InterruptedException {
        AtomicReference<String> assets = new AtomicReference<>();
        WLHAccountUtils.assetsInfo(new ArrayList<>(Arrays.asList("dbb")), assets::set);
        // Only the "dbb" asset is asked for, so the first bean is that balance.
        return AccountInfoBean.getBeans(await(assets)).get(0).getValidMoney();
    }

    private static ProductDetailBean detail(int product) throws InterruptedException {
        Outcome o = call(cb -> new ProductApi().getProductDetail(product, 0, cb));
        // The server's message becomes the failure text.
        assertTrue(o.response.getMsg(), o.success);
        // The data is a JsonArray, and only its first element is parsed.
        return ProductDetailBean.objectFromData(((JsonArray) o.response.getData()).get(0));
    }

    @Test
    public void drawWithCoinsGivesNextCodesAndTakesCoins() throws Exception {
        double before = coins();
        ProductDetailBean period = detail(PRODUCT);

        Outcome o = call(cb -> new ProductApi().exchangeCode("2", period.getPeriods(), PRODUCT, 1, cb));

        assertTrue(o.response.getMsg(), o.success);
        assertEquals("request_exchange", o.tag);
        ExchangeSuccessBean drawn = ExchangeSuccessBean.objectFromData(((JsonArray) o.response.getData()).get(0));
        assertEquals(2, drawn.getIndianaCode().size());
        // The two codes are consecutive: if the first is 1001, the second must be 1002.
        assertEquals(drawn.getIndianaCode().get(0) + 1, (int) drawn.getIndianaCode().get(1));
        double price = 2 * period.getProductPrice();
        // The cost is 2 × product price: with a balance of 100 and a price of 1, both the
        // response's getValidDbb and a fresh assets query must read 98, compared with delta 0.
        assertEquals(before - price, drawn.getValidDbb(), 0);
        assertEquals(before - price, coins(), 0);

        ProductDetailBean after = detail(PRODUCT);
        // The period's remaining codes drop by 2 and its draw count rises by 2.
        assertEquals(period.getResidueIndianaCode() - 2, after.getResidueIndianaCode());
        assertEquals(period.getIndianaNum() + 2, after.getIndianaNum());
        List<String> codes = after.getIndianaCodeList();
        // The code list holds strings, so each int code is turned into one with + "".
        assertTrue(codes.contains(drawn.getIndianaCode().get(0) + ""));
        assertTrue(codes.contains(drawn.getIndianaCode().get(1) + ""));
    }
}
