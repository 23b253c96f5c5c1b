/*
 * Opens WebViewActivity with a title and the SDK's user URL before each test, then checks the
 * title, the loaded URL and the web settings. A file input is played by calling the web chrome
 * client's onShowFileChooser with a callback that appends every answer to answers. The answer then
 * comes either from picking a file or from backing out of ImagePickerActivity.
 */
package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.MineTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.lcw.library.imagepicker.ImagePickerActivity;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The web view screen: its title and page, and a page's file input answered through the picker. */
@RunWith(AppTestRunner.class)
public class WebViewTest {
    private final MineTestSupport app = new MineTestSupport();
    /**
     * Each callback call adds its argument, so the size counts the answers and a null answer is
     * kept as a null entry.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private WebViewActivity web;
    private WebView page;

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void open() {
        // Granted to the application before the screen opens, ahead of any picker start in the
        // tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        web = app.open(WebViewActivity.class, new Intent().putExtra("title", "用户协议").putExtra("url", WLHUrlUtils.getUserUrl()));
        page = web.findViewById(R.id.wv_common);
    }

    @After
    public void close() {
        app.closeAll();
    }

    /** The page's file input is tapped (the web view asks the screen for a file). */
    private void tapFileInput() {
        ValueCallback<Uri[]> callback = answers::add;
        // A true return means the client has taken the request and will answer the callback; the
        // parameters argument is passed as null.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null));
    }

    @Test
    public void showsTheTitleAndPageAndAFileInputGetsThePickedFile() throws Exception {
        assertEquals("用户协议", text(web, R.id.tv_web_title));
        assertEquals(WLHUrlUtils.getUserUrl(), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        String photo = MineTestSupport.picture(16);
        tapFileInput();
        app.pick(web, photo);

        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[] {Uri.fromFile(new File(photo))}, answers.get(0));
    }

    @Test
    public void aCancelledPickAnswersThePageWithNoFile() {
        tapFileInput();
        ImagePickerActivity picker = app.follow(web, ImagePickerActivity.class);
        picker.onBackPressed();
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are handed to the web screen by hand, with the intent it started
        // for a result.
        shadowOf(web).receiveResult(shadowOf(web).peekNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(1, answers.size());
        // A cancel still answers exactly once, with null instead of an empty array.
        assertNull(answers.get(0));
    }
}
