package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.ProductsSearchActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The products tab of the main screen (ProductListFragment) against the replacement server. The seed's
 * category 4 "礼盒" holds 32 products (ids 7-38), so its list has a second page.
 */
@RunWith(AppTestRunner.class)
public class ProductsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void categoriesSortTabsPagingAndDetail() throws Exception {
        MainActivity main = openProductsTab();
        RecyclerView classify = main.findViewById(R.id.rv_classify);
        RecyclerView products = main.findViewById(R.id.rv_products);
        RecyclerView topTabs = main.findViewById(R.id.rv_topTab);
        assertEquals(4, data(classify).size());
        assertEquals("数码", ((TextView) row(classify, 0).findViewById(R.id.tv_classify_tab_item)).getText().toString());

        // another category: its first page, sorted by the first top tab ("即将开奖": fewest codes left first)
        row(classify, 3).performClick();
        TestSupport.idleUntil("category 4", () -> data(products).size() == 30);
        assertEquals("燕麦礼盒", titles(products).get(0));

        // load more appends the second page, then the footer ends
        products.scrollToPosition(products.getAdapter().getItemCount() - 1);
        TestSupport.idleUntil("page 2", () -> data(products).size() == 32);
        products.scrollToPosition(products.getAdapter().getItemCount() - 1);
        layout(products);
        View footer = row(products, 32);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_more_loading_view).getVisibility());

        // the "最新" tab reloads from page 1, newest first
        products.scrollToPosition(0);
        row(topTabs, 2).performClick();
        TestSupport.idleUntil("newest first", () -> "围巾礼盒".equals(titles(products).get(0)));
        assertEquals(30, data(products).size());

        // a product opens its detail
        row(products, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(38, detail.getIntExtra("curProductId", 0));
        assertEquals(ProductsTabTest.<SeizeTreasureBean>data(products).get(0).getPeriods(), detail.getIntExtra("curPeriod", 0));

        // the search bar opens the search screen
        main.findViewById(R.id.ll_search).performClick();
        assertEquals(ProductsSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A next page that fails: the footer offers it again, and a tap loads that page. */
    @Test
    public void aFailedNextPageLoadsFromTheFooter() throws Exception {
        MainActivity main = openProductsTab();
        RecyclerView products = main.findViewById(R.id.rv_products);
        row(main.findViewById(R.id.rv_classify), 3).performClick();
        TestSupport.idleUntil("category 4", () -> data(products).size() == 30);
        DevServer.FAILING.add("st/classify/content");
        try {
            products.scrollToPosition(30);
            TestSupport.idleUntil("the failed page", () ->
                    row(products, 30).findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        } finally {
            DevServer.FAILING.remove("st/classify/content");
        }
        row(products, 30).performClick();
        TestSupport.idleUntil("page 2", () -> data(products).size() == 32);
    }

    /** The main screen on its products tab, once the categories and the first one's products show. */
    private static MainActivity openProductsTab() throws InterruptedException {
        // the main screen's home tab reads the config that the Application asks for at start
        TestSupport.idleUntil("config", () -> CacheUtils.getSwitchBean() != null && CacheUtils.getValueBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_category).performClick();
        TestSupport.idleUntil("first category", () -> main.findViewById(R.id.rv_products) != null
                && data(main.findViewById(R.id.rv_products)).size() == 2);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView list) {
        List<SeizeTreasureBean> rows = data(list);
        return rows.stream().map(SeizeTreasureBean::getProductTitle).collect(java.util.stream.Collectors.toList());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView;
    }
}
