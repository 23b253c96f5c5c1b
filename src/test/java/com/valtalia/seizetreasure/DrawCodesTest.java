package com.valtalia.seizetreasure;

import static com.valtalia.seizetreasure.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.ui.activity.ProductDetailsActivity;
import com.valtalia.seizetreasure.ui.activity.WebViewActivity;
import com.valtalia.seizetreasure.view.pop.CreateLoadingPop;
import com.valtalia.seizetreasure.view.pop.GetCodePop;
import com.valtalia.seizetreasure.view.pop.NoReceiveCodePop;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Free draws from the detail: WeChat sign-in first, the loading popup, the code, again, and "not received". */
@RunWith(AppTestRunner.class)
public class DrawCodesTest {
    /** Seed: 30 codes a period, 5 free draws a day. */
    private static final int JUICER = 4;

    private final DetailTestSupport app = new DetailTestSupport();

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void startApp() throws Exception {
        DetailTestSupport.startApp();
    }

    @After
    public void closeAll() {
        app.closeAll();
    }

    /** The draw button as the user meets it: a visitor signs in with WeChat first, then draws. */
    private ProductDetailsActivity signedInDetail() throws Exception {
        ProductDetailsActivity a = app.detail(JUICER, 0);
        a.findViewById(R.id.rl_button).performClick();
        app.signInWithWeChat(a);
        return a;
    }

    /** The loading popup closes itself after 2 s and then draws; returns the popup that follows. */
    private static PopupWindow afterLoading() throws Exception {
        assertTrue(DetailTestSupport.latestPopup() instanceof CreateLoadingPop);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DetailTestSupport.waitFor("the draw's answer", () -> !(DetailTestSupport.latestPopup() instanceof CreateLoadingPop)
                || ShadowToast.getLatestToast() != null);
        return DetailTestSupport.latestPopup();
    }

    /** The texts that a view draws, laid out 1080 pixels wide. */
    private static List<String> drawnTexts(View v) {
        List<String> texts = new ArrayList<>();
        DetailTestSupport.layOut(v);
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void drawShowsTheCodeAndAgainDrawsTheNext() throws Exception {
        ProductDetailsActivity a = signedInDetail();
        String remaining = text(a, R.id.tv_remaining);

        a.findViewById(R.id.rl_button).performClick();

        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        GetCodePop got = (GetCodePop) afterLoading();
        int code = Integer.parseInt(text(got, R.id.pop_get_code_text));
        // the detail refreshes: the code is the user's now
        DetailTestSupport.waitFor("the refreshed detail", () -> !text(a, R.id.tv_remaining).equals(remaining));
        assertEquals("1", text(a, R.id.tv_join_num));
        // the win-rate bubble: the server's template with the user's share of the period, 1 of 30 codes
        assertTrue(drawnTexts(got.getContentView().findViewById(R.id.discrete)).contains("中奖率3.33%"));

        DetailTestSupport.click(got, R.id.pop_get_code_action_layout);
        assertFalse(got.isShowing());
        GetCodePop again = (GetCodePop) afterLoading();
        assertTrue(Integer.parseInt(text(again, R.id.pop_get_code_text)) > code);
        DetailTestSupport.waitFor("the second code", () -> text(a, R.id.tv_join_num).equals("2"));
    }

    @Test
    public void closingWithDrawsLeftOffersAnotherThenTheLastIsRefused() throws Exception {
        ProductDetailsActivity a = signedInDetail();
        a.findViewById(R.id.rl_button).performClick();
        GetCodePop got = (GetCodePop) afterLoading();

        DetailTestSupport.click(got, R.id.pop_get_code_close);

        NoReceiveCodePop notReceived = DetailTestSupport.popup(NoReceiveCodePop.class);
        assertEquals("4", text(notReceived, R.id.pop_get_code_residue_summary));
        assertEquals("还有免费抽码机会", text(notReceived, R.id.pop_get_code_title));
        DetailTestSupport.click(notReceived, R.id.pop_get_code_action);
        assertFalse(notReceived.isShowing());
        // draws 2..5 through "again"; the fifth leaves none, so closing it offers nothing
        for (int i = 2; i < 5; i++) {
            got = (GetCodePop) afterLoading();
            DetailTestSupport.click(got, R.id.pop_get_code_action_layout);
        }
        got = (GetCodePop) afterLoading();
        DetailTestSupport.click(got, R.id.pop_get_code_close);
        assertEquals(got, DetailTestSupport.latestPopup());

        a.findViewById(R.id.rl_button).performClick();
        afterLoading();
        DetailTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("今日免费次数已用完", ShadowToast.getTextOfLatestToast());
        // the detail's refresh after the fifth draw may still be on its way
        DetailTestSupport.waitFor("the fifth code", () -> text(a, R.id.tv_join_num).equals("5"));
    }
}
