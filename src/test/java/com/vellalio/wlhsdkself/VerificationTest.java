/*
 * Tests the captcha popups and WLHVerificationUtils against the dev server. drawAskingFor signs
 * in, creates WLHVerificationService by hand, sets the server's switch.switch_advert_check seed to
 * the check kind and tries a task draw, after which the matching popup is expected to appear.
 * reset sets the seed back to 0 and destroys the service after each test, so later tests draw
 * without a check. Expected codes are read from DevServer.code: by customKey for the popups and by
 * phone and purpose for verifyMessage.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtalia.seizetreasure.devserver.DevServer;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.service.WLHVerificationService;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.business.utils.WLHVerificationUtils;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Captchas: a 90001/90002 answer brings up WLHVerificationImagePop/PhonePop (WLHVerificationService); WLHVerificationUtils. */
@RunWith(AppTestRunner.class)
public class VerificationTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Created in drawAskingFor; it stays null in tests that never draw, which is why reset checks
     * it.
     */
    private ServiceController<WLHVerificationService> service;
    /**
     * Receives the reward response once a draw gets past the check.
     */
    private final AtomicReference<String> assets = new AtomicReference<>();

    @After
    public void reset() {
        DevServer.setSeed("switch.switch_advert_check", 0);
        if (service != null) service.destroy();
    }

    /** A signed-in visitor; the server asks for check `kind` (1 image, 2 SMS) before a task draw; the draw is tried. */
    private Activity drawAskingFor(int kind) throws InterruptedException {
        SdkTesting.startSignedIn();
        // started by initAd; the system creates it
        service = Robolectric.buildService(WLHVerificationService.class).create();
        DevServer.setSeed("switch.switch_advert_check", kind);
        Activity activity = SdkTesting.activity();
        draw(activity);
        return activity;
    }

    private void draw(Activity activity) {
        // Draws through taskInfo with the snatch_cowry config, whose listener stores the reward
        // response into assets.
        WLHTaskUtils.taskInfo(activity, SdkTesting.rewardConfig("snatch_cowry").wlhRewardAdListener(assets::set).build());
    }

    private static void tap(int id) {
        // The main looper moves on one second before each click, so taps are spaced out in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SdkTesting.find(id).performClick();
    }

    private static void awaitToast(String text) throws InterruptedException {
        TestSupport.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imageCaptchaRefreshesChecksAndLetsTheDrawThrough() throws Exception {
        Activity activity = drawAskingFor(1);
        TestSupport.idleUntil("image popup", () -> SdkTesting.find(R.id.wlh_iv_pop_image_verification_image) != null);
        ImageView image = (ImageView) SdkTesting.find(R.id.wlh_iv_pop_image_verification_image);
        // Once the first image has loaded, its answer can be read from the server under the user's
        // customKey.
        TestSupport.idleUntil("first image", () -> image.getDrawable() != null);
        String key = WLHCacheUtils.getCustomKey();
        String first = DevServer.code(key);
        assertNotNull(first);

        tap(R.id.wlh_tv_pop_image_verification_button);
        assertEquals("验证码还没输入", ShadowToast.getTextOfLatestToast());

        // a new image (its load follows the new answer; the first image's load may still be under way): the old answer no longer counts
        Drawable shown = image.getDrawable();
        tap(R.id.wlh_ll_pop_image_verification_refresh);
        TestSupport.idleUntil("new image", () -> image.getDrawable() != shown);
        // The remaining work is let run, so the code read next belongs to the latest image
        // request.
        TestSupport.settle();
        String second = DevServer.code(key);
        EditText answer = (EditText) SdkTesting.find(R.id.wlh_edt_pop_image_verification_content);
        // If the refreshed code happens to equal the old one, x is typed instead, so the answer is
        // wrong either way.
        answer.setText(first.equals(second) ? "x" : first);
        tap(R.id.wlh_tv_pop_image_verification_button);
        awaitToast("验证码错误");
        // A wrong answer keeps the popup open.
        assertNotNull(SdkTesting.find(R.id.wlh_iv_pop_image_verification_image));

        answer.setText(second);
        tap(R.id.wlh_tv_pop_image_verification_button);
        awaitToast("验证成功");
        // A correct answer closes the popup.
        assertNull(SdkTesting.find(R.id.wlh_iv_pop_image_verification_image));

        // With the check passed, a second draw goes through and delivers its reward to assets.
        draw(activity);
        TestSupport.await(assets);
    }

    @Test
    public void smsCaptchaSendsACodeAndChecksIt() throws Exception {
        drawAskingFor(2);
        TestSupport.idleUntil("phone popup", () -> SdkTesting.find(R.id.wlh_edt_pop_verification_phone_number) != null);
        tap(R.id.wlh_tv_pop_verification_phone_send_code);
        // The empty-number toast is already there after the tap, so it is read without polling.
        assertEquals("手机号还没输入", ShadowToast.getTextOfLatestToast());

        ((EditText) SdkTesting.find(R.id.wlh_edt_pop_verification_phone_number)).setText("12345");
        tap(R.id.wlh_tv_pop_verification_phone_send_code);
        awaitToast("手机号格式错误");

        ((EditText) SdkTesting.find(R.id.wlh_edt_pop_verification_phone_number)).setText("13800000000");
        tap(R.id.wlh_tv_pop_verification_phone_send_code);
        TextView send = (TextView) SdkTesting.find(R.id.wlh_tv_pop_verification_phone_send_code);
        // Sending starts a countdown that disables the button; three more seconds of looper time
        // must take the label exactly to 56s while it stays disabled.
        TestSupport.idleUntil("countdown", () -> !send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("56s", send.getText().toString());
        assertFalse(send.isEnabled());

        ((EditText) SdkTesting.find(R.id.wlh_edt_pop_verification_phone_code)).setText(DevServer.code(WLHCacheUtils.getCustomKey()));
        tap(R.id.wlh_tv_pop_verification_phone_button);
        awaitToast("验证成功");
        assertNull(SdkTesting.find(R.id.wlh_edt_pop_verification_phone_number));
        // the closed popup's countdown has stopped
        String shown = send.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, send.getText().toString());
    }

    @Test
    public void verifyCodesAreSentAndChecked() throws Exception {
        SdkTesting.startSignedIn();
        AtomicReference<String> sent = new AtomicReference<>();
        // 12345 is refused as a badly formed number, and the message comes back through the
        // callback.
        WLHVerificationUtils.verifyMessage("12345", "bind", sent::set);
        assertEquals("手机号格式错误", TestSupport.await(sent));
        sent.set(null);
        WLHVerificationUtils.verifyMessage("13900000000", "bind", sent::set);
        assertEquals("验证码已发送", TestSupport.await(sent));
        // The sent code is stored on the server under the phone and the purpose, joined by a
        // slash.
        String code = DevServer.code("13900000000/bind");

        AtomicReference<String> checked = new AtomicReference<>();
        // A code that must differ from the sent one: 111111 when the sent code is 000000, and
        // 000000 otherwise.
        WLHVerificationUtils.verifyCodeCheck("13900000000", "bind", code.equals("000000") ? "111111" : "000000", checked::set);
        assertEquals("验证码错误", TestSupport.await(checked));
        checked.set(null);
        WLHVerificationUtils.verifyCodeCheck("13900000000", "bind", code, checked::set);
        assertEquals("验证成功", TestSupport.await(checked));
    }
}
