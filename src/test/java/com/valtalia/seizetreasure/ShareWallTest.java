/*
 * Drives the share wall tab of MainActivity against the dev server, which is started once for the
 * whole class. One test checks how a share row is bound and follows a tapped image into
 * PreviewActivity. Another makes the share list request fail and waits for the refresh layout to
 * come back to rest. A third fills the wall past one page and checks that the next page loads.
 * Before each test the app is started through MineTestSupport, and every activity a test opened is
 * closed after it.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MineTestSupport.row;
import static com.valtalia.seizetreasure.MineTestSupport.started;
import static com.valtalia.seizetreasure.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valtalia.seizetreasure.api2.ShareApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.fragment.ShareRecordFragment;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.PreviewActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The share wall tab (everyone's shares) and the image preview it opens. */
@RunWith(AppTestRunner.class)
public class ShareWallTest {
    /**
     * JUnit builds a new instance for each test, so this tracker only holds the activities opened
     * by the current test, and close can tear them all down.
     */
    private final MineTestSupport app = new MineTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class, so shares published by one test can still be
        // on the wall in a later one.
        TestSupport.startServer();
    }

    @Before
    public void start() throws InterruptedException {
        // Runs again before every test, so each one starts from the state MineTestSupport.startApp
        // sets up.
        MineTestSupport.startApp();
    }

    @After
    public void close() {
        // Without this, activities opened by a test would stay alive into the next one.
        app.closeAll();
    }

    @Test
    public void wallListsSharesAndPreviewsTheTappedImage() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        // The ll_cart tab is the one that shows the share wall; the next line checks that it did.
        main.findViewById(R.id.ll_cart).performClick();
        assertTrue(main.currentFragment instanceof ShareRecordFragment);
        // The fragment's view is created while the looper runs, so it can still be null right
        // after the click.
        TestSupport.idleUntil("the tab", () -> main.currentFragment.getView() != null);
        View wall = main.currentFragment.getView();
        RecyclerView list = wall.findViewById(R.id.rv_share);
        @SuppressWarnings("unchecked")
        List<ShareRecordBean> rows = ((BaseQuickAdapter<ShareRecordBean, ?>) list.getAdapter()).getData();
        TestSupport.idleUntil("the shares", () -> !rows.isEmpty());
        // Once shares are listed, the empty placeholder must be hidden.
        assertEquals(View.GONE, wall.findViewById(R.id.empty).getVisibility());

        ShareRecordBean share = rows.get(0); // the newest (the server's seed has one with three images)
        View row = row(list, 0);
        assertEquals(share.getWinCustomName(), text(row, R.id.tv_mine_income_item_nickname));
        // The periods label is the number with a fixed prefix, so the whole string is compared.
        assertEquals("期号:" + share.getPeriods(), text(row, R.id.tv_mine_item_code));
        assertEquals(share.getProductTitle(), text(row, R.id.tv_mine_income_item_content));
        assertEquals(share.getBaskSingleContent(), text(row, R.id.tv_mine_income_item_share_content));

        RecyclerView images = row.findViewById(R.id.rv_mine_income_item);
        int n = share.getBaskSingleImg().size();
        // At least two images are needed because the test taps the second one.
        assertTrue(n >= 2);
        assertEquals(n, images.getAdapter().getItemCount());
        // Position 1 is the second image, which shows that the preview opens at the tapped image
        // and not at the first one.
        row(images, 1).findViewById(R.id.iv_item_record_share_img).performClick();
        Intent preview = started(main, PreviewActivity.class);
        // The preview receives the whole album of the share, not just the tapped image.
        assertEquals(share.getBaskSingleImg(), preview.getStringArrayListExtra("ALBUMS"));

        PreviewActivity p = app.open(PreviewActivity.class, preview);
        ViewPager2 pager = p.findViewById(R.id.viewPager);
        // The pager starts at the tapped index. The title counts from one, so with three images
        // index 1 reads "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/" + n, text(p, R.id.tv_title));
        // Jumping to the last index, n - 1, must update the title to "n/n", for example "3/3".
        pager.setCurrentItem(n - 1);
        assertEquals(n + "/" + n, text(p, R.id.tv_title));
        p.findViewById(R.id.iv_close).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_cart).performClick();
        TestSupport.idleUntil("the tab", () -> main.currentFragment.getView() != null);
        RefreshLayout refresh = main.currentFragment.getView().findViewById(R.id.refresh);
        // Lets the first load finish, so that the refresh below is the only request in flight when
        // the path is made to fail.
        TestSupport.settle();
        // The path is removed again in finally, so later tests get real answers even if the wait
        // below times out.
        DevServer.FAILING.add("st/share/records");
        try {
            refresh.autoRefresh();
            TestSupport.idleUntil("the failed reload", () -> {
                // Each poll advances the main looper clock by 100 ms, so the layout's timed finish
                // animation can run until its state is back to None.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return refresh.getState() == RefreshState.None;
            });
        } finally {
            DevServer.FAILING.remove("st/share/records");
        }
    }

    @Test
    public void reachingTheEndOfAFullPageLoadsTheNextOne() throws InterruptedException {
        // more shares than one page (30): winners of the cup share their prizes, with two photos
        MineTestSupport.buyOutOpenPeriods(3);
        // Loops until page 2 (30 per page) of the wall query is not empty, which means there are
        // more than 30 shares. Each round wins a prize with MineTestSupport.winPrize and publishes
        // a share of it.
        while (MineTestSupport.<List<?>>data(cb -> new ShareApi().getShareRecords(2, 30, 1, cb)).isEmpty()) {
            MineTestSupport.startApp();
            MyWinOrderBean cup = MineTestSupport.winPrize(3);
            // The publish call takes its images as one comma-separated string, so joining the same
            // URL twice gives two photos.
            String photos = cup.getProductImg() + "," + cup.getProductImg();
            MineTestSupport.data(cb -> new ShareApi().shareToPublish(cup.getProductTitle(), cup.getProductImg(),
                    cup.getPeriods(), cup.getWinIndianaCode(), photos, "又中了一个杯子", cup.getProductId(), cup.getWinTime(), cb));
        }
        MainActivity main = app.open(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_cart).performClick();
        TestSupport.idleUntil("the tab", () -> main.currentFragment.getView() != null);
        RecyclerView list = main.currentFragment.getView().findViewById(R.id.rv_share);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A first page holds exactly 30 rows, the page size used above.
        TestSupport.idleUntil("the first page", () -> rows.size() == 30);

        row(list, 30); // the list scrolled to its end: the load-more footer shows
        // Only the load-more request can take the list past 30 rows.
        TestSupport.idleUntil("the next page", () -> rows.size() > 30);
    }
}
