/*
 * Checks the MyCodePop popup on ProductDetailsActivity in two ways. Opened from tv_share, it lists
 * the signed-in user's codes in the shown period. Opened from a join-record row, it shows that
 * join's codes and user name. Purchases and past results are requested straight from ProductApi;
 * each callback puts its result into an AtomicReference that DetailTestSupport.await waits on. A
 * new user is started before each test, and all opened screens are closed after it.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.ProductApi;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.TreasureCodeBean;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.MyCodePop;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** "My codes" of a period: the user's own from the detail, another user's from a join record. */
@RunWith(AppTestRunner.class)
public class MyCodesTest {
    /** Seed: 20 codes a period, 10 coins a code. */
    private static final int EARPHONES = 1;
    /** Seed: its first period is sold out at start, 3 codes to the first user and 2 to the second. */
    private static final int CUP = 3;

    /**
     * Tracks the activities each test opens so that closeAll can shut them.
     */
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
     * Reads the current period from the product detail, then buys count codes in it with coins.
     * The exchange is nested in the first callback so it only runs once the period is known. Both
     * onFailure handlers set nothing, so a failed request leaves await with no value.
     */
    private static ExchangeSuccessBean buy(int count) throws Exception {
        AtomicReference<ExchangeSuccessBean> out = new AtomicReference<>();
        ProductApi api = new ProductApi();
        api.getProductDetail(EARPHONES, 0, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String tag, BaseResponse<JsonArray> r) {
                // The detail answer is an array whose first object has "periods", the number of
                // the open period.
                int period = r.getData().get(0).getAsJsonObject().get("periods").getAsInt();
                api.exchangeCode("" + count, period, EARPHONES, 1, new BaseCallback<JsonArray>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse<JsonArray> r) {
                        out.set(ExchangeSuccessBean.objectFromData(r.getData().get(0)));
                    }

                    @Override
                    public void onFailure(String tag, BaseResponse<JsonArray> r) {}
                });
            }

            @Override
            public void onFailure(String tag, BaseResponse<JsonArray> r) {}
        });
        return DetailTestSupport.await(out);
    }

    @SuppressWarnings("unchecked")
    private static List<TreasureCodeBean> records(MyCodePop pop) {
        // The popup's list holds one TreasureCodeBean per purchase, not per code: three codes
        // bought in two purchases give two records.
        return ((BaseQuickAdapter<TreasureCodeBean, ?>) ((RecyclerView) pop.getContentView().findViewById(R.id.pop_my_code_list))
                .getAdapter()).getData();
    }

    @Test
    public void myCodesListsMyCodesOfThePeriodByTime() throws Exception {
        // The buys run one after the other, 2 codes and then 1, so their create times are in this
        // order. The test expects both to land in the period of the first buy.
        ExchangeSuccessBean two = buy(2);
        ExchangeSuccessBean one = buy(1);
        ProductDetailsActivity a = app.detail(EARPHONES, two.getPeriods());

        a.findViewById(R.id.tv_share).performClick();

        MyCodePop pop = DetailTestSupport.popup(MyCodePop.class);
        // The count is the total of codes over all purchases, 2 + 1 = 3; it is filled in after
        // loading, so the test polls.
        DetailTestSupport.waitFor("my codes", () -> text(pop, R.id.pop_my_code_count).equals("3"));
        assertEquals(CacheUtils.getUserInfoBean().userName, text(pop, R.id.pop_my_code_name));
        List<TreasureCodeBean> records = records(pop);
        assertEquals(2, records.size());
        // Record 0 is the 2-code purchase, matched by create time and by its second code; record 1
        // holds the only code of the 1-code purchase. The codes are compared as strings because
        // the popup's records hold them as text.
        assertEquals(two.getCreateTime(), records.get(0).getCreateTime());
        assertEquals(two.getIndianaCode().get(1) + "", records.get(0).getUserIndianaCode().get(1));
        assertEquals(one.getIndianaCode().get(0) + "", records.get(1).getUserIndianaCode().get(0));
    }

    /** The product's first period: the oldest of its past results, read page by page (the run's other tests draw more). */
    private static int firstPeriod(int product) throws Exception {
        List<PastPublishBean> page, last = null;
        int pageNum = 0;
        do {
            AtomicReference<List<PastPublishBean>> out = new AtomicReference<>();
            // The pre-increment requests pages 1, 2, 3 and so on, 30 results each.
            new ProductApi().getPublishRecords(++pageNum, 30, product, 0, new BaseCallback<List<PastPublishBean>>() {
                @Override
                public void onSuccess(String tag, BaseResponse<List<PastPublishBean>> r) { out.set(r.getData()); }

                @Override
                public void onFailure(String tag, BaseResponse<List<PastPublishBean>> r) {}
            });
            page = DetailTestSupport.await(out);
            // An empty page is never kept. For example, with exactly 30 results, page 1 is full,
            // page 2 is empty and ends the loop, and last still holds page 1.
            if (!page.isEmpty()) last = page;
        } while (page.size() == 30);
        // The last element of the final non-empty page is taken as the oldest result, which is the
        // first period.
        return DetailTestSupport.last(last).getPeriods();
    }

    @Test
    public void aJoinRecordOpensThatJoinsCodes() throws Exception {
        // In the seed the cup's first period was sold out at start, so its two join records are
        // fixed.
        ProductDetailsActivity a = app.detail(CUP, firstPeriod(CUP));
        DetailTestSupport.waitFor("join records", () -> DetailTestSupport.rows(a, R.id.recycler_view).size() == 2);
        // newest first: the second user's 2 codes
        JoinPeriodBean join = DetailTestSupport.<JoinPeriodBean>rows(a, R.id.recycler_view).get(0);
        assertEquals(2, join.getIndianaCodeNum());

        DetailTestSupport.clickRow(a.findViewById(R.id.recycler_view), 0);

        MyCodePop pop = DetailTestSupport.popup(MyCodePop.class);
        // The popup shows that join's total of 2 codes and the joining user's name, not the
        // signed-in user's.
        DetailTestSupport.waitFor("that join's codes", () -> text(pop, R.id.pop_my_code_count).equals("2"));
        assertEquals(join.getCustomName(), text(pop, R.id.pop_my_code_name));
        assertEquals(1, records(pop).size());
    }
}
