/*
 * Covers the launch path from SplashActivity, with the preferences cleared before each test so
 * that every test starts as a fresh install. On a first start, the splash waits for the start work
 * to fill the config caches and show the agreement popup. Agreeing leads through three guide taps
 * to MainActivity with the home tab showing, and a second start in the same test goes straight to
 * the main screen. Disagreeing finishes the splash without starting anything, and the next start
 * asks again. The next helper checks each hop and builds the following screen from the intent that
 * was actually sent.
 */
package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.valtalia.seizetreasure.api.ApiUrl;
import com.valtalia.seizetreasure.fragment.HomeFragment;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.GuideActivity;
import com.valtalia.seizetreasure.ui.activity.MainActivity;
import com.valtalia.seizetreasure.ui.activity.SplashActivity;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.valtalia.seizetreasure.view.pop.AgreementPop;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application's start work, the launcher, the agreement and the guide. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, because the splash's start work makes requests to it.
        TestSupport.startServer();
    }

    /** SPUtils keeps the preferences of the class's first test: each test starts as a fresh install. */
    @Before
    public void freshInstall() {
        SPUtils.clearSpf();
    }

    @Test
    public void firstStartAgreesAndTapsThroughTheGuideToTheHomeTab_secondStartGoesStraightToTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's start work finishes asynchronously, so the test waits until all three
        // cached values are set before checking anything.
        TestSupport.idleUntil("the config caches and the OAID",
                () -> CacheUtils.getSwitchBean() != null && CacheUtils.getValueBean() != null && CacheUtils.getOAID() != null);
        // The SDK must point at the same base URL as the app's own requests.
        assertEquals(ApiUrl.baseUrl, WLHSdkSelf.getBaseUrl());
        PopupWindow agreement = latestPopup();
        assertTrue(agreement instanceof AgreementPop && agreement.isShowing());

        // Agreeing is expected to make the splash open the guide and finish itself, which next
        // verifies.
        agreement.getContentView().findViewById(R.id.btn_agree).performClick();
        Activity guide = next(splash, GuideActivity.class);
        // The guide moves on after its third tap; only then does it start MainActivity.
        for (int tap = 0; tap < 3; tap++) {
            guide.findViewById(R.id.guide_iv).performClick();
        }
        MainActivity main = (MainActivity) next(guide, MainActivity.class);
        Fragment shown = null;
        // Takes the last visible fragment, since the manager can hold several tab fragments that
        // are hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertTrue(shown instanceof HomeFragment);
        // The home tab button must be selected too, not just the fragment shown.
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertNotNull("a visitor is signed in for the screens", CacheUtils.getUserInfoBean());

        // The preferences are not cleared inside a test, so this second start sees the agreement
        // already accepted.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(again, MainActivity.class);
        // No new popup was created: the latest one is still the first start's agreement.
        assertSame(agreement, latestPopup());
    }

    @Test
    public void disagreeClosesTheAppAndTheNextStartAsksAgain() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted work so that the agreement popup has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow agreement = latestPopup();
        agreement.getContentView().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing must not start any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Disagreeing left no record, so this start must build and show a new agreement popup.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(latestPopup() != agreement && latestPopup().isShowing());
    }

    /**
     * Robolectric records every popup shown in the application; this returns the last one.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Starts the screen that from opened, which must be of the given class. */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        // peekNextStartedActivity does not consume the intent, so the intent is still there for
        // getNextStartedActivity below.
        TestSupport.idleUntil(from.getClass().getSimpleName() + " opening a screen",
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Each hop must finish the screen it leaves, so Back cannot return to the splash or the
        // guide.
        assertTrue(from.isFinishing());
        // The next screen is built from the sent intent, so any extras it carries reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
