/*
 * Drives the Mine tab of the main screen, and the empty tab beside it, under Robolectric against a
 * test server started once for the class. Before each test MineTestSupport.startApp signs in a new
 * visitor on a new random device id, and the returned bean is kept so labels can be compared with
 * it. After each test every activity opened through the shared helper is torn down. Each test
 * opens MainActivity, switches to the tab with mineTab, then clicks entries and checks labels,
 * badges, clipboard, toasts and the next started activity. Screen hand-offs go through follow,
 * which takes the intent the clicked screen started, so the click must come first.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MineTestSupport.data;
import static com.valtalia.seizetreasure.MineTestSupport.started;
import static com.valtalia.seizetreasure.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.api2.AddressRequest;
import com.valtalia.seizetreasure.api2.WinOrderApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.fragment.EmptyFragment;
import com.valtalia.seizetreasure.fragment.MineFragment;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.AboutUsActivity;
import com.valtalia.seizetreasure.ui.activity.AddressActivity;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.MyOrderActivity;
import com.valtalia.seizetreasure.ui.activity.MyShareActivity;
import com.valtalia.seizetreasure.ui.activity.MyWinningGoodActivity;
import com.valtalia.seizetreasure.ui.activity.SplashActivity;
import com.valtalia.seizetreasure.ui.activity.TreasureRecordActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.wxapi.WXEntryActivity;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.business.ui.WLHSuggestActivity;
import com.vellalio.wlhsdkself.common.utils.sp.CommonSPConstant;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab (and the empty tab beside it) of the main screen, against the replacement server. */
@RunWith(AppTestRunner.class)
public class MineTabTest {
    /**
     * Keeps the controller of every activity a test opens, so closeAll can destroy the ones still
     * alive; JUnit makes a new test object for each method, so the list never carries over between
     * tests.
     */
    private final MineTestSupport app = new MineTestSupport();
    /**
     * Replaced in badgesCountTheOrdersWaitingForDelivery, because buyOutOpenPeriods signs in a
     * different visitor first.
     */
    private UserInfoBean visitor;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, because startApp needs the server to answer its config and
        // visitor requests.
        TestSupport.startServer();
    }

    @Before
    public void start() throws InterruptedException {
        // startApp writes a fresh random ANDROID_ID before the visitor login, so each test starts
        // from a new device.
        visitor = MineTestSupport.startApp();
    }

    @After
    public void close() {
        // Without this, activities from one test would still be alive when the next test opens its
        // own.
        app.closeAll();
    }

    /** The main screen with the Mine tab shown. */
    private View mineTab(MainActivity main) throws InterruptedException {
        // The assert below shows that clicking ll_message is what brings up MineFragment; ll_mine
        // brings up EmptyFragment instead.
        main.findViewById(R.id.ll_message).performClick();
        assertTrue(main.currentFragment instanceof MineFragment);
        // The fragment's view is not there yet right after the click, so the helper waits;
        // returning earlier would hand back null.
        TestSupport.idleUntil("the tab", () -> main.currentFragment.getView() != null);
        return main.currentFragment.getView();
    }

    @Test
    public void showsTheVisitorAndSignsInWithWeChat() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        View tab = mineTab(main);
        assertEquals(visitor.userName, text(tab, R.id.tv_username));
        assertEquals("ID:" + visitor.customKey, text(tab, R.id.tv_userId));
        // At least one child in fl_ad means an ad view was added to the container.
        assertTrue("the banner ad", ((ViewGroup) tab.findViewById(R.id.fl_ad)).getChildCount() > 0);

        // For a visitor, the avatar starts WLHLoginActivity; follow asserts that this was the next
        // started activity and opens it with the same intent.
        tab.findViewById(R.id.iv_avatar).performClick();
        WLHLoginActivity login = app.follow(main, WLHLoginActivity.class);
        login.findViewById(com.vellalio.wlhsdkself.R.id.wlh_ll_login_wx).performClick();
        // The WeChat button starts its next screen only after asynchronous work, so the test waits
        // until something has been started.
        TestSupport.idleUntil("WeChat's answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        app.follow(login, WXEntryActivity.class);
        // The new name reaches the tab only after WXEntryActivity has handled the sign-in, so the
        // test polls the label instead of reading it once.
        TestSupport.idleUntil("the WeChat user on the tab", () -> text(tab, R.id.tv_username).startsWith("微信用户"));

        assertTrue(login.isFinishing());
        assertEquals(1, CacheUtils.getUserInfoBean().isWxLogin);
        // An unchanged customKey shows that WeChat was bound to the visitor's account and no new
        // account was created.
        assertEquals("ID:" + visitor.customKey, text(tab, R.id.tv_userId)); // the same account, now with WeChat
        tab.findViewById(R.id.tv_username).performClick();
        // A null here means the tap on the name started no screen, unlike the avatar tap for a
        // visitor.
        assertNull("a WeChat user is not asked again", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void badgesCountTheOrdersWaitingForDelivery() throws InterruptedException {
        // Any open period of products 3 or 5 that another user joined is filled up first, so the
        // periods winPrize buys below start empty and the new visitor can buy all their codes and
        // win.
        MineTestSupport.buyOutOpenPeriods(3, 5);
        // buyOutOpenPeriods signed in a different visitor, so the orders must belong to a fresh
        // one.
        visitor = MineTestSupport.startApp();
        MyWinOrderBean cup = MineTestSupport.winPrize(3), nuts = MineTestSupport.winPrize(5);
        // The answer to addAddress is an array whose first object carries the new addressId.
        JsonArray address = data(cb -> new AddressRequest().addAddress("张三", "13800000000", "广东省", "深圳市", "南山区",
                "科技园1号", 1, cb));
        // The empty-string concatenation turns the int id into the String that payWinOrders takes.
        String addressId = "" + address.get(0).getAsJsonObject().get("addressId").getAsInt();
        // together worth more than the free-shipping limit: shipped for free
        data(cb -> new WinOrderApi().payWinOrders(Arrays.asList(cup, nuts), addressId, 1, "", cb));

        // The tab is opened only after both orders are paid, so its first load already sees them.
        View tab = mineTab(app.open(MainActivity.class, new Intent()));

        // both wait for delivery, unless the server's shipping delay (seed: 10 s) has passed meanwhile
        TestSupport.idleUntil("the order counts",
                () -> badge(tab, R.id.tv_wait_delivery_count) + badge(tab, R.id.tv_wait_get_count) == 2);
        // Neither order has been received, so the done badge stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_done_count).getVisibility());
    }

    /**
     * A hidden badge counts as 0, and a visible one is parsed from its text. For example, a
     * wait-delivery badge showing "2" with a hidden wait-get badge sums to 2, and so does a hidden
     * wait-delivery badge with wait-get showing "2".
     */
    private static int badge(View tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE ? Integer.parseInt(text(tab, id)) : 0;
    }

    @Test
    public void eachEntryOpensItsScreen() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        View tab = mineTab(main);

        // started asserts the class of the next started activity and consumes that intent, so
        // every click must be checked before the next one.
        tab.findViewById(R.id.rl_share).performClick();
        started(main, MyShareActivity.class);
        // The two arrays run in parallel: clicking the i-th view must start MyOrderActivity with
        // the i-th label as its "ordertype". The wait-delivery row and its label both open the
        // same tab.
        int[] orderRows = {R.id.rl_wait_delivery, R.id.tv_wait_delivery, R.id.rl_waitGetGoods, R.id.rl_done};
        String[] orderTabs = {"待发货", "待发货", "待收货", "已完成"};
        for (int i = 0; i < orderRows.length; i++) {
            tab.findViewById(orderRows[i]).performClick();
            assertEquals(orderTabs[i], started(main, MyOrderActivity.class).getStringExtra("ordertype"));
        }
        tab.findViewById(R.id.rl_winnerGoods).performClick();
        started(main, MyWinningGoodActivity.class);
        tab.findViewById(R.id.tv_address).performClick();
        // The address screen is opened with isManage true, which is the mode the assert checks.
        assertTrue(started(main, AddressActivity.class).getBooleanExtra("isManage", false));
        tab.findViewById(R.id.ll_aboutUs).performClick();
        started(main, AboutUsActivity.class);
        tab.findViewById(R.id.ll_opinion).performClick();
        started(main, WLHSuggestActivity.class);
        tab.findViewById(R.id.rl_winning_list).performClick();
        started(main, TreasureRecordActivity.class);
        tab.findViewById(R.id.ll_service).performClick();
        // Customer service opens a WebViewActivity whose title extra is "联系客服".
        assertEquals("联系客服", started(main, WebViewActivity.class).getStringExtra("title"));
    }

    @Test
    public void copyIdCopiesTheUsersKeyAndSaysSoWhenSignedOut() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        View tab = mineTab(main);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        tab.findViewById(R.id.copy_id).performClick();
        // The copied text is exactly the customKey, without the "ID:" prefix shown on the label.
        assertEquals(visitor.customKey, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // exit login (about us) clears the key
        tab.findViewById(R.id.ll_aboutUs).performClick();
        // The exit button on the about screen clears the stored key, which is why the next copy
        // fails.
        app.follow(main, AboutUsActivity.class).findViewById(R.id.mExitView).performClick();
        // With the clipboard emptied, hasPrimaryClip below proves that the second click copied
        // nothing.
        clipboard.clearPrimaryClip();
        tab.findViewById(R.id.copy_id).performClick();
        assertEquals("用户id为空", ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void exitLoginClosesTheMainScreenAndTheNextStartSignsInAgain() throws InterruptedException {
        // Marking the agreement as seen and calling setIsFirstOpenApp put SplashActivity on the
        // path that starts MainActivity, which follow asserts below.
        SPUtils.put(CommonSPConstant.IS_AGREEMENT_SEE, true);
        CacheUtils.setIsFirstOpenApp();
        MainActivity main = app.open(MainActivity.class, new Intent());
        mineTab(main).findViewById(R.id.ll_aboutUs).performClick();
        app.follow(main, AboutUsActivity.class).findViewById(R.id.mExitView).performClick();
        // Exiting the account finishes the main screen too, not just the about screen.
        assertTrue(main.isFinishing());

        SplashActivity splash = app.open(SplashActivity.class, new Intent());
        // The splash starts its next screen only after asynchronous work, such as a fresh visitor
        // login.
        TestSupport.idleUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        View tab = mineTab(app.follow(splash, MainActivity.class));
        // The key was cleared by the exit, so a non-empty key shows that the restart signed in
        // again.
        assertFalse("signed in with a key", CacheUtils.getCustomKey().isEmpty());
        assertEquals("ID:" + CacheUtils.getCustomKey(), text(tab, R.id.tv_userId));
    }

    @Test
    public void theEmptyTabShowsItsBlankPage() throws InterruptedException {
        MainActivity main = app.open(MainActivity.class, new Intent());
        // This button brings up EmptyFragment, as the assert below checks.
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(main.currentFragment instanceof EmptyFragment);
        TestSupport.idleUntil("the page", () -> main.currentFragment.getView() != null);
        View page = main.currentFragment.getView();
        assertTrue(page.isShown());
        // The page is shown but its root has no children.
        assertEquals(0, ((ViewGroup) page).getChildCount());
    }
}
