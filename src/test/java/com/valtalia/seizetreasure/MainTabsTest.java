/*
 * Checks tab switching on the main screen. Each tab must show one fragment of the expected type,
 * reuse the same instance on later visits and select only its own label, and each switch must post
 * one interstitial-ad event, which AdBehaviours collects from the EventBus. Further tests check
 * that a go-again event returns to home, that a recreated screen shows home, and that a destroyed
 * screen's timer raises no popup.
 */
package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import com.valtalia.seizetreasure.fragment.EmptyFragment;
import com.valtalia.seizetreasure.fragment.HomeFragment;
import com.valtalia.seizetreasure.fragment.MineFragment;
import com.valtalia.seizetreasure.fragment.ProductListFragment;
import com.valtalia.seizetreasure.fragment.ShareRecordFragment;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.vellalio.wlhsdkself.business.bean.WLHInterAdBean;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** Tab switching in MainActivity: each tab keeps its fragment, and the interstitial service hears of it. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {
    /**
     * These three arrays run in parallel by index: tab button, its label, and the fragment it must
     * show. Index 3 (ll_mine) maps to EmptyFragment and index 4 (ll_message) to MineFragment.
     */
    private static final int[] TABS = {R.id.ll_home, R.id.ll_category, R.id.ll_cart, R.id.ll_mine, R.id.ll_message};
    private static final int[] TEXTS = {R.id.tv_home, R.id.tv_category, R.id.tv_cart, R.id.tv_mine, R.id.tv_message};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, ProductListFragment.class, ShareRecordFragment.class,
            EmptyFragment.class, MineFragment.class};

    /** What the interstitial service is told (its event, as it subscribes to it). */
    public static class AdBehaviours {
        final List<WLHInterAdBean> told = new ArrayList<>();

        @Subscribe
        public void onBaseEvent(BaseEvent e) {
            // Only events with this code are kept, and their data is cast to the ad bean.
            if (e.getCode().equals("wlh_event_code_inter_ad_behavior")) {
                told.add((WLHInterAdBean) e.getData());
            }
        }
    }

    private final AdBehaviours ads = new AdBehaviours();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        MainTestSupport.startApp();
        // Registered for each test and unregistered in @After, so an earlier test's collector does
        // not go on receiving events.
        EventBus.getDefault().register(ads);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(ads);
    }

    private static Fragment shown(MainActivity a) {
        // Idling first lets pending fragment transactions apply before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment visible = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_layout && !f.isHidden()) {
                // Fails if more than one fragment in the container is visible; returns null if
                // none is.
                assertEquals("one tab at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsOwnFragmentAgainAndTellsTheAdService() throws Exception {
        MainActivity a = MainTestSupport.openMain().get();
        Fragment[] first = new Fragment[TABS.length];
        first[0] = shown(a);
        // Events counted before switching; the home tab is already showing at this point.
        int told = ads.told.size();

        for (int round = 0; round < 2; round++) {
            // Round 0 starts at index 1 because home is already shown, and round 1 visits all
            // five. That makes 4 + 5 = 9 = 2 × 5 − 1 switches, each expected to add one event.
            for (int i = (round == 0 ? 1 : 0); i < TABS.length; i++) {
                a.findViewById(TABS[i]).performClick();
                Fragment f = shown(a);
                assertTrue(FRAGMENTS[i].isInstance(f));
                if (first[i] == null) {
                    first[i] = f;
                }
                // A later visit must show the very instance from the first visit.
                assertSame(first[i], f);
                for (int t = 0; t < TABS.length; t++) {
                    assertEquals(t == i, a.findViewById(TEXTS[t]).isSelected());
                }
                WLHInterAdBean bean = ads.told.get(ads.told.size() - 1);
                assertNotNull(bean);
                assertNotNull(bean.getTtCodeInter());
            }
        }
        assertEquals(told + 2 * TABS.length - 1, ads.told.size());
    }

    @Test
    public void goAgainReturnsToTheHomeTab() throws Exception {
        MainActivity a = MainTestSupport.openMain().get();
        a.findViewById(R.id.ll_message).performClick();
        assertTrue(shown(a) instanceof MineFragment);

        // Posted from the message tab, so the switch back to home is visible in the check below.
        EventBus.getDefault().post(new BaseEvent("event_go_again"));

        assertTrue(shown(a) instanceof HomeFragment);
        assertTrue(a.findViewById(R.id.iv_home).isSelected());
        assertFalse(a.findViewById(R.id.iv_message).isSelected());
    }

    @Test
    public void aRecreatedMainShowsItsRestoredHomeTab() throws Exception {
        ActivityController<MainActivity> c = MainTestSupport.openMain();
        c.recreate();
        assertTrue(shown(c.get()) instanceof HomeFragment);
    }

    /** A closed main screen's recommendation timer stops: no popup over it later. */
    @Test
    public void aClosedMainShowsNoRecommendation() throws Exception {
        ActivityController<MainActivity> c = MainTestSupport.openMain();
        // Settles pending work first; then the screen is destroyed, and a 30 s tick must leave the
        // latest popup unchanged.
        TestSupport.settle();
        c.pause().stop().destroy();
        PopupWindow before = MainTestSupport.latestPopup();
        MainTestSupport.wait30s();
        assertSame(before, MainTestSupport.latestPopup());
    }
}
