/*
 * Exercises the feedback flow end to end against the dev server. WLHConfigUtils.suggest opens a
 * list of feedback kinds, a kind opens the submit screen, photos come back from
 * ImagePickerActivity, and submit uploads each photo before the suggestion is stored. The helpers
 * first and withText walk a view tree depth first to reach picker widgets that are found without
 * an id. The last two tests hand the submit screen a picker result directly through
 * onActivityResult, to see how a missing file and a refused upload stop the chain of uploads.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lcw.library.imagepicker.ImagePickerActivity;
import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.ui.WLHSuggestActivity;
import com.vellalio.wlhsdkself.business.ui.WLHSuggestSubmitActivity;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback (WLHConfigUtils.suggest → WLHSuggestActivity → WLHSuggestSubmitActivity, photos through the ImagePicker replacement). */
@RunWith(AppTestRunner.class)
public class SuggestTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, the root
     * included, or null when there is none; child order decides which match wins.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Same walk as first, but it matches the first TextView whose text starts with prefix, so a
     * label whose tail changes can still be found by its fixed start.
     */
    static TextView withText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Two pictures on the device; the user ticks both in the picker, which answers with their paths. */
    private Intent pickTwoPhotos(Intent pickerIntent) throws Exception {
        // Two small files in the public Pictures folder give the picker exactly two items; their
        // bytes only have to be non-empty.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "a.png").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(pictures, "b.jpg").toPath(), new byte[] {4, 5, 6, 7});
        // The read permission is granted before the picker is built, so the picker can list the
        // two pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = first(root, GridView.class);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking positions 0 and 1 ticks both pictures, so the confirm label reads 2 picked out
        // of a limit of 4.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The confirm button is found by its label prefix, which includes the picked count and the
        // limit.
        withText(root, "确定(2/4)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void feedbackWithTextContactAndPhotosReachesTheServer() throws Exception {
        SdkTesting.startSignedIn();
        Activity caller = SdkTesting.activity();
        WLHConfigUtils.suggest(caller);
        // suggest only starts an intent; each following screen is built by hand from the previous
        // screen's next started intent.
        Intent list = shadowOf(caller).getNextStartedActivity();
        assertEquals(WLHSuggestActivity.class.getName(), list.getComponent().getClassName());
        WLHSuggestActivity kinds = Robolectric.buildActivity(WLHSuggestActivity.class, list).setup().get();
        // The third kind row is expected to open a submit screen titled for that kind and, later,
        // to send type 3 to the server.
        kinds.findViewById(R.id.wlh_rl_advice_3).performClick();
        Intent open = shadowOf(kinds).getNextStartedActivity();
        WLHSuggestSubmitActivity s = Robolectric.buildActivity(WLHSuggestSubmitActivity.class, open).setup().get();
        assertEquals("卡顿", ((TextView) s.findViewById(R.id.wlh_tv_advice_submit_title)).getText().toString());

        ((EditText) s.findViewById(R.id.wlh_edt_advice_submit_content)).setText("列表滑动很卡");
        ((EditText) s.findViewById(R.id.wlh_edt_advice_submit_content_contact)).setText("13800000000");
        // the photo tile opens the picker for up to four
        s.findViewById(R.id.wlh_iv_item_photo_list_image).performClick();
        // The photo tile starts the picker for a result, so the request is taken from the
        // for-result queue, and receiveResult matches it by its intent to deliver the picker's
        // answer to onActivityResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, pickTwoPhotos(pick.intent));
        // The count label shows how many photos the screen took from the result.
        assertEquals("2", ((TextView) s.findViewById(R.id.wlh_tv_advice_submit_photo_count)).getText().toString());

        // The server's suggestion list is shared across tests, so the new entry is found by the
        // size the list had before the submit.
        int before = DevServer.suggestions().size();
        s.findViewById(R.id.wlh_tv_advice_submit_submit).performClick();
        TestSupport.idleUntil("stored", () -> DevServer.suggestions().size() > before);
        JsonObject stored = JsonParser.parseString(DevServer.suggestions().get(before)).getAsJsonObject();
        assertEquals(WLHCacheUtils.getCustomKey(), stored.get("customKey").getAsString());
        assertEquals(3, stored.get("type").getAsInt());
        assertEquals("列表滑动很卡", stored.get("content").getAsString());
        assertEquals("13800000000", stored.get("contact").getAsString());
        // imgs is a comma-joined list of uploaded file URLs, one for each photo.
        List<String> imgs = List.of(stored.get("imgs").getAsString().split(","));
        assertEquals(2, imgs.size());
        // The file service is expected to rename each upload, keeping only its extension.
        assertTrue(imgs.get(0).matches("https://file\\.service\\.example/files/u\\d+\\.(png|jpg)"));
        // After the store the screen shows the thank-you toast and finishes itself.
        TestSupport.idleUntil("thanked", () -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.isFinishing());
    }

    /** A picture that can't be sent (deleted after the pick) stops the uploads and says so. */
    @Test
    public void failedUploadIsTold() throws Exception {
        SdkTesting.startSignedIn();
        // The submit screen is built without an intent, skipping the kind list.
        WLHSuggestSubmitActivity s = Robolectric.buildActivity(WLHSuggestSubmitActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.wlh_edt_advice_submit_content)).setText("闪退");
        // The file is never written, so its path points at nothing when the upload is tried.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        // The picker's answer is passed straight to onActivityResult with request code 10000 and a
        // selectItems list, the extra the screen reads its photos from.
        shadowOf(s).callOnActivityResult(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(gone.getPath()))));
        int before = DevServer.suggestions().size();
        s.findViewById(R.id.wlh_tv_advice_submit_submit).performClick();
        TestSupport.idleUntil("told", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("gone.png"));
        // The failure toast names the file, and no suggestion reaches the server.
        assertEquals(before, DevServer.suggestions().size());
    }

    /** A picture the server refuses (an empty file) stops the uploads with its message; a new pick is uploaded from its first. */
    @Test
    public void refusedUploadStopsAndANewPickStartsOver() throws Exception {
        SdkTesting.startSignedIn();
        WLHSuggestSubmitActivity s = Robolectric.buildActivity(WLHSuggestSubmitActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.wlh_edt_advice_submit_content)).setText("闪退");
        // c.png and e.jpg hold one byte each; d.png is empty, which the server refuses.
        File dir = RuntimeEnvironment.getApplication().getCacheDir(), good = new File(dir, "c.png"), empty = new File(dir, "d.png"), next = new File(dir, "e.jpg");
        Files.write(good.toPath(), new byte[] {1});
        Files.write(empty.toPath(), new byte[0]);
        Files.write(next.toPath(), new byte[] {2});
        // The first pick is a good file followed by the empty one, so the first upload succeeds
        // and the second is refused.
        shadowOf(s).callOnActivityResult(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(good.getPath(), empty.getPath()))));
        s.findViewById(R.id.wlh_tv_advice_submit_submit).performClick();
        // The toast carries the server's refusal message.
        TestSupport.idleUntil("refused", () -> "没有上传文件".equals(ShadowToast.getTextOfLatestToast()));

        // The new pick replaces the old list, so only e.jpg should be uploaded, and not the
        // earlier good c.png.
        shadowOf(s).callOnActivityResult(10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(next.getPath()))));
        int before = DevServer.suggestions().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than 0.5 s are dropped
        s.findViewById(R.id.wlh_tv_advice_submit_submit).performClick();
        TestSupport.idleUntil("stored", () -> DevServer.suggestions().size() > before);
        // One jpg URL with no comma shows the uploads began again from the new pick's first file
        // and kept nothing from the refused pick.
        assertTrue(JsonParser.parseString(DevServer.suggestions().get(before)).getAsJsonObject().get("imgs").getAsString().matches("https://[^,]+\\.jpg"));
    }
}
