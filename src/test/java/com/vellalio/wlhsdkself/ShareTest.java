/*
 * Drives the SDK's two share flows under Robolectric: the popup opened by WLHShareUtils.sharePop,
 * and the share screen opened by WLHShareUtils.shareActivity, whose channel row opens that same
 * popup. Views are looked up by id through SdkTesting.find after each click, so every assertion
 * reads the popup as it stands after that step.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.vellalio.wlhsdkself.business.ui.WLHShareActivity;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Sharing (WLHShareUtils.sharePop → WLHSharePop, shareActivity → WLHShareActivity). */
@RunWith(AppTestRunner.class)
public class ShareTest {
    @Test
    public void sharePopupShowsThePostersAndSwitchesChannels() {
        WLHShareUtils.sharePop(SdkTesting.activity());
        ViewPager posters = (ViewPager) SdkTesting.find(R.id.wlh_vp_pop_share);
        // Three posters are expected, with the pager starting on the middle one, index 1, the
        // first channel icon selected and the poster frame visible.
        assertEquals(3, posters.getAdapter().getCount());
        assertEquals(1, posters.getCurrentItem());
        assertTrue(SdkTesting.find(R.id.wlh_iv_pop_share_icon_wx).isSelected());
        assertTrue(SdkTesting.find(R.id.wlh_fl_pop_share).isShown());

        SdkTesting.find(R.id.wlh_iv_pop_share_icon_url).performClick();
        assertTrue(SdkTesting.find(R.id.wlh_iv_pop_share_icon_url).isSelected());
        assertFalse(SdkTesting.find(R.id.wlh_iv_pop_share_icon_wx).isSelected());
        // Switching to the link channel is expected to take the poster frame out altogether, so
        // the lookup gives null rather than a hidden view.
        assertNull(SdkTesting.find(R.id.wlh_fl_pop_share));
        assertTrue(SdkTesting.find(R.id.wlh_ll_pop_share_url).isShown());
        SdkTesting.find(R.id.wlh_iv_pop_share_icon_face).performClick();
        assertTrue(SdkTesting.find(R.id.wlh_iv_pop_share_face).isShown());

        SdkTesting.find(R.id.wlh_tv_pop_share_cancel).performClick();
        // Cancel dismisses the popup, after which its pager can no longer be found.
        assertNull(SdkTesting.find(R.id.wlh_vp_pop_share));
    }

    @Test
    public void shareScreenShowsTheCoverAndOpensThePopup() {
        Activity caller = SdkTesting.activity();
        Bitmap cover = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        WLHShareUtils.shareActivity(caller, cover);
        // shareActivity only starts an intent, so the test builds the screen from the caller's
        // next started intent; the screen receives whatever shareActivity put into it.
        WLHShareActivity share = Robolectric.buildActivity(WLHShareActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ImageView image = share.findViewById(R.id.wlh_iv_share_image);
        // The bitmap handed in is 40 wide, so a width of 40 shows that the cover on screen is that
        // bitmap.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        share.findViewById(R.id.wlh_ll_share_image_pyq).performClick();
        View pager = SdkTesting.find(R.id.wlh_vp_pop_share);
        // The popup opened from the share screen must belong to that activity, not to the caller
        // returned by SdkTesting.activity().
        assertSame(share, pager.getContext());
    }
}
