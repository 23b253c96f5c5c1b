/*
 * Robolectric tests of the About Us screen and the logout screen, run against a test server
 * started once per class. Before each test the app is started, a unique code is set and a listener
 * is registered that records every posted BaseEvent code. This lets the tests check that leaving
 * the account clears the stored keys, posts the exit event and finishes the screens. The agreement
 * rows are checked to open WebViewActivity with the expected title and URL.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MineTestSupport.started;
import static com.valtalia.seizetreasure.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.AboutUsActivity;
import com.valtalia.seizetreasure.ui.activity.LogoutActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** About us (agreements, exit login) and the logout account screen. */
@RunWith(AppTestRunner.class)
public class AboutTest {
    /**
     * Opens screens for the test and closes them all afterwards.
     */
    private final MineTestSupport app = new MineTestSupport();
    /**
     * Event codes seen while the listener is registered; JUnit makes a new instance per test, so
     * codes do not carry over between tests.
     */
    private final List<String> events = new ArrayList<>();

    /** Listens to the app's events as a screen would. */
    public class Listener {
        @Subscribe
        public void on(BaseEvent e) {
            events.add(e.getCode());
        }
    }

    private final Listener listener = new Listener();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void start() throws InterruptedException {
        MineTestSupport.startApp();
        // A non-empty unique code is planted so that assertSignedOut can prove the exit clears it.
        CommonCacheUtils.setUniqueCode("device-1");
        EventBus.getDefault().register(listener);
    }

    @After
    public void close() {
        // Unregistering keeps the default EventBus, which outlives the test, from delivering later
        // events to this test's listener.
        EventBus.getDefault().unregister(listener);
        app.closeAll();
    }

    /**
     * Signed out means the app's custom key, the SDK's custom key and the unique code are all
     * empty.
     */
    private static void assertSignedOut() {
        assertEquals("", CacheUtils.getCustomKey());
        assertEquals("", WLHCacheUtils.getCustomKey());
        assertEquals("", CommonCacheUtils.getUniqueCode());
    }

    @Test
    public void agreementsOpenInTheWebViewAndExitSignsOut() {
        AboutUsActivity about = app.open(AboutUsActivity.class, new Intent());
        assertEquals("1.0.2", text(about, R.id.mVersionView));

        about.findViewById(R.id.mUserAgreementView).performClick();
        Intent user = started(about, WebViewActivity.class);
        assertEquals("用户协议", user.getStringExtra("title"));
        assertEquals(WLHUrlUtils.getUserUrl(), user.getStringExtra("url"));
        about.findViewById(R.id.mPrivacyView).performClick();
        Intent privacy = started(about, WebViewActivity.class);
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals(WLHUrlUtils.getPrivacyUrl(), privacy.getStringExtra("url"));

        // One click on exit must clear the caches, post event_code_exit_app and finish the about
        // screen.
        about.findViewById(R.id.mExitView).performClick();
        assertSignedOut();
        assertTrue(events.contains("event_code_exit_app"));
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutScreenShowsTheNoticeAndLogsOut() {
        AboutUsActivity about = app.open(AboutUsActivity.class, new Intent());
        about.findViewById(R.id.mLogoutView).performClick();
        LogoutActivity logout = app.follow(about, LogoutActivity.class);

        logout.findViewById(R.id.notice_text).performClick();
        assertEquals("重要提示", started(logout, WebViewActivity.class).getStringExtra("title"));
        logout.findViewById(R.id.logout_text).performClick();
        assertSignedOut();
        assertTrue(events.contains("event_code_exit_app"));
        assertTrue(logout.isFinishing());
        // The click was on the logout screen, yet the about screen beneath it must finish as well.
        assertTrue("the exit closes about us too", about.isFinishing());
    }
}
