/*
 * Drives ProductsSearchActivity against the test server, started once for the class. The tests
 * cover recommendations, result paging with its end and failure footers, the stored keyword
 * history, history tags, clearing, an empty keyword and no match. The history lives in SPUtils
 * under SEARCHRECORD as comma-terminated keywords, and some tests write it before opening the
 * screen. open, search, data, row and assertOpensDetail are shared by every test.
 */
package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.ProductsSearchActivity;
import com.valtalia.seizetreasure.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The search screen (ProductsSearchActivity with SearchHistoryFragment and SearchResultFragment)
 * against the replacement server. 33 seeded products have "礼盒" in their title.
 */
@RunWith(AppTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void searchPagesStoresTheKeywordAndOpensDetails() throws Exception {
        // Each test starts from its own freshly opened screen.
        ProductsSearchActivity a = open();
        // no history yet; the recommendations load, and one opens its detail (row and button)
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_norecord).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_clear).getVisibility());
        // The recommendations load asynchronously; six are expected.
        TestSupport.idleUntil("recommendations", () -> data(a, R.id.rv_search_recommend).size() == 6);
        row(a, R.id.rv_search_recommend, 0).performClick();
        assertOpensDetail(a, data(a, R.id.rv_search_recommend).get(0));
        // The row's button must open the same detail as the row itself.
        row(a, R.id.rv_search_recommend, 1).findViewById(R.id.btn_seize_treasure_list_snatch).performClick();
        assertOpensDetail(a, data(a, R.id.rv_search_recommend).get(1));

        search(a, "礼盒");
        // rv_result is null until the results page is in place; the first page holds 30.
        TestSupport.idleUntil("first page", () -> a.findViewById(R.id.rv_result) != null && data(a, R.id.rv_result).size() == 30);
        // A stored keyword ends with a comma.
        assertEquals("礼盒,", SPUtils.getString(a, SPUtils.SEARCHRECORD));
        // load more appends the last 3, and the footer ends
        RecyclerView results = a.findViewById(R.id.rv_result);
        // The last adapter item is the load-more footer; bringing it into view asks for the next
        // page.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        // 30 from the first page plus the remaining 3.
        TestSupport.idleUntil("second page", () -> data(a, R.id.rv_result).size() == 33);
        for (SeizeTreasureBean b : data(a, R.id.rv_result)) {
            assertTrue(b.getProductTitle(), b.getProductTitle().contains("礼盒"));
        }
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        // Positions 0 to 32 are results, so 33 is the footer.
        View footer = row(a, R.id.rv_result, 33);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_more_loading_view).getVisibility());

        // a result opens its detail, by its row and by its button
        row(a, R.id.rv_result, 32).performClick();
        assertOpensDetail(a, data(a, R.id.rv_result).get(32));
        row(a, R.id.rv_result, 31).findViewById(R.id.btn_seize_treasure_list_snatch).performClick();
        assertOpensDetail(a, data(a, R.id.rv_result).get(31));
    }

    /** A next page that fails: the footer offers it again, and a tap loads that page. */
    @Test
    public void aFailedNextPageLoadsFromTheFooter() throws Exception {
        ProductsSearchActivity a = open();
        search(a, "礼盒");
        TestSupport.idleUntil("first page", () -> a.findViewById(R.id.rv_result) != null && data(a, R.id.rv_result).size() == 30);
        // Makes that server path fail until it is removed; the finally block removes it so that
        // later requests succeed.
        DevServer.FAILING.add("st/search/products");
        try {
            ((RecyclerView) a.findViewById(R.id.rv_result)).scrollToPosition(30);
            TestSupport.idleUntil("the failed page", () ->
                    row(a, R.id.rv_result, 30).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        } finally {
            DevServer.FAILING.remove("st/search/products");
        }
        // Tapping the failure footer asks for the same page again.
        row(a, R.id.rv_result, 30).performClick();
        TestSupport.idleUntil("second page", () -> data(a, R.id.rv_result).size() == 33);
    }

    @Test
    public void aHistoryTagSearchesAgainAndMovesToTheFront() throws Exception {
        // Written before the screen opens, so it shows two tags in this order.
        SPUtils.putString(RuntimeEnvironment.getApplication(), SPUtils.SEARCHRECORD, "咖啡,手环,");
        ProductsSearchActivity a = open();
        ViewGroup tags = a.findViewById(R.id.history);
        assertEquals(2, tags.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.search_norecord).getVisibility());

        // Tag 1 is "手环"; searching it again moves it ahead of "咖啡" in the store.
        tags.getChildAt(1).performClick();
        TestSupport.idleUntil("results", () -> a.findViewById(R.id.rv_result) != null && data(a, R.id.rv_result).size() == 1);
        assertEquals("智能手环", data(a, R.id.rv_result).get(0).getProductTitle());
        assertEquals("手环", ((EditText) a.findViewById(R.id.search_product)).getText().toString());
        assertEquals("手环,咖啡,", SPUtils.getString(a, SPUtils.SEARCHRECORD));
    }

    @Test
    public void clearEmptiesTheHistory() throws Exception {
        SPUtils.putString(RuntimeEnvironment.getApplication(), SPUtils.SEARCHRECORD, "咖啡,");
        ProductsSearchActivity a = open();
        a.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.history)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_norecord).getVisibility());
        // Clearing leaves an empty string in the store.
        assertEquals("", SPUtils.getString(a, SPUtils.SEARCHRECORD));
    }

    /** An empty keyword is sent as it is, every product matches it, and it is not stored. */
    @Test
    public void anEmptyKeywordListsEveryProductAndIsNotStored() throws Exception {
        ProductsSearchActivity a = open();
        search(a, "");
        // An empty keyword returns a full first page.
        TestSupport.idleUntil("results", () -> a.findViewById(R.id.rv_result) != null && data(a, R.id.rv_result).size() == 30);
        assertEquals("", SPUtils.getString(a, SPUtils.SEARCHRECORD));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        ProductsSearchActivity a = open();
        search(a, "不存在的商品");
        TestSupport.idleUntil("empty view", () -> a.findViewById(R.id.empty) != null
                && a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // The result list is hidden while the empty view shows.
        assertEquals(View.GONE, a.findViewById(R.id.rv_result).getVisibility());
    }

    private static ProductsSearchActivity open() {
        ProductsSearchActivity a = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before the test reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    private static void search(ProductsSearchActivity a, String keyword) {
        ((TextView) a.findViewById(R.id.search_product)).setText(keyword);
        // search_button starts the search with the text already set.
        a.findViewById(R.id.search_button).performClick();
    }

    /**
     * Consumes the next started screen and checks its product id and period extras; a missing
     * extra reads as 0.
     */
    private static void assertOpensDetail(Activity a, SeizeTreasureBean product) {
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(product.getProductId(), detail.getIntExtra("curProductId", 0));
        assertEquals(product.getPeriods(), detail.getIntExtra("curPeriod", 0));
    }

    @SuppressWarnings("unchecked")
    private static List<SeizeTreasureBean> data(Activity a, int listId) {
        return ((BaseQuickAdapter<SeizeTreasureBean, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    /**
     * Measures and lays out the list at its current size, so holders exist for the positions just
     * scrolled to; the assert names the position when none is laid out.
     */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView;
    }
}
