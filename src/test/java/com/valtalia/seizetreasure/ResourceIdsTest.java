/*
 * Pins resource ids to fixed values and checks that the same id has the same value in the app's R,
 * the SDK's R and the adapter library's R.
 */
package com.valtalia.seizetreasure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void firstCommitIdsKeepTheirValuesInEveryR() {
        assertEquals(0x7f080011, R.id.about_aboutus);
        assertEquals(0x7f080011, com.vellalio.wlhsdkself.R.id.about_aboutus);
        assertEquals(0x7f080011, com.chad.library.R.id.about_aboutus);
        assertEquals(0x7f0e0000, R.raw.picture_music);
        assertEquals(0x7f0d0001, R.mipmap.bg_splash);
        // ALT must match appcompat's value.
        assertEquals(R.id.ALT, androidx.appcompat.R.id.ALT);
    }
}
