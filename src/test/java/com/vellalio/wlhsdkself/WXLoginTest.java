/*
 * Covers WeChat sign-in and the account calls against the dev server. loginByWX with callbacks
 * opens WLHLoginActivity, whose WeChat button sends the request out; the reply comes back as an
 * intent to WXEntryActivity, which openWeChatAnswer takes from the application's started-activity
 * queue and builds, and the user JSON then reaches the caller's callback. Pending sign-ins carry a
 * position string in their login intent and are answered by that string through handleWXCallback.
 * The two-argument loginByWX goes through the bound WLHWXLoginService instead of the login screen.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.valtalia.seizetreasure.wxapi.WXEntryActivity;
import com.vellalio.wlhsdkself.business.bean.WLHSwitchBean;
import com.vellalio.wlhsdkself.business.service.WLHWXLoginService;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in (WLHLoginActivity, WLHWXLoginService, the WeChat stand-in, the app's WXEntryActivity) and the account calls. */
@RunWith(AppTestRunner.class)
public class WXLoginTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** WeChat answers by opening the app's WXEntryActivity: play that part of the system. */
    private static void openWeChatAnswer() throws InterruptedException {
        AtomicReference<Intent> answer = new AtomicReference<>();
        // Each poll takes the next intent off the application's queue, so intents aimed at other
        // screens are used up and dropped until one targets WXEntryActivity.
        TestSupport.idleUntil("WeChat answers", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(WXEntryActivity.class.getName())) answer.set(i);
            return answer.get() != null;
        });
        // Only create is run, and the entry activity is expected to have finished itself by then.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, answer.get()).create();
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void loginScreenSignsInThroughWeChatAndHandsTheUserToTheCaller() throws Exception {
        SdkTesting.start();
        Activity caller = SdkTesting.activity();
        AtomicReference<String> user = new AtomicReference<>();
        WLHAccountUtils.loginByWX(caller, WLHUrlUtils.getUserUrl(), WLHUrlUtils.getPrivacyUrl(), user::set);
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(WLHLoginActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<WLHLoginActivity> controller = Robolectric.buildActivity(WLHLoginActivity.class, open).setup();
        WLHLoginActivity login = controller.get();
        CheckBox agreement = login.findViewById(R.id.wlh_cb_login_agreement);
        // Outside review mode the agreement box starts ticked.
        assertTrue(agreement.isChecked());

        // the two agreement pages
        login.findViewById(R.id.wlh_tv_login_agreement_1).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WLHWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // The user URL passed in from getUserUrl is expected to be this fixed base followed by the
        // channel id and .html.
        assertEquals("https://api.example/0021/np/cp/product2/t63bnay/0/" + com.vellalio.wlhsdkself.common.utils.CommonCacheUtils.getChannelId() + ".html",
                page.getStringExtra("url"));
        login.findViewById(R.id.wlh_tv_login_agreement_2).performClick();
        page = shadowOf(login).getNextStartedActivity();
        assertEquals("隐私条款", page.getStringExtra("title"));
        assertEquals(WLHUrlUtils.getPrivacyUrl(), page.getStringExtra("url"));

        // unticked: nothing goes to WeChat
        agreement.setChecked(false);
        login.findViewById(R.id.wlh_ll_login_wx).performClick();
        // With the box unticked the WeChat button only shows this toast.
        assertEquals("未阅读协议", ShadowToast.getTextOfLatestToast());

        agreement.setChecked(true);
        login.findViewById(R.id.wlh_ll_login_wx).performClick();
        openWeChatAnswer();
        // The callback gets the user JSON with isWxLogin 1, and both the cached customKey and the
        // cached user info must match it.
        JsonObject json = JsonParser.parseString(TestSupport.await(user)).getAsJsonObject();
        assertEquals(1, json.get("isWxLogin").getAsInt());
        assertEquals(json.get("customKey").getAsString(), WLHCacheUtils.getCustomKey());
        assertEquals(1, WLHCacheUtils.getUserInfoBean().isWxLogin);
        assertTrue(login.isFinishing());
        // The controller goes through pause, stop and destroy, so the login screen's lifecycle
        // ends within the test.
        controller.pause().stop().destroy();
    }

    /** Each pending sign-in is answered once, to its own caller, even after an earlier one was answered. */
    @Test
    public void pendingSignInsAreAnsweredEachToItsCaller() throws Exception {
        SdkTesting.start();
        Activity caller = SdkTesting.activity();
        AtomicReference<String> first = new AtomicReference<>(), second = new AtomicReference<>(), third = new AtomicReference<>();
        WLHAccountUtils.loginByWX(caller, "", "", first::set);
        // Each login intent carries its own position string, and handleWXCallback answers by that
        // string.
        String one = shadowOf(caller).getNextStartedActivity().getStringExtra("position");
        WLHAccountUtils.loginByWX(caller, "", "", second::set);
        String two = shadowOf(caller).getNextStartedActivity().getStringExtra("position");
        // Trace: first is answered through one, then third registers; the answer for two must
        // still reach second and not third, the repeat for two changes nothing, and third, never
        // answered, stays null.
        WLHAccountUtils.handleWXCallback(one, "first");
        WLHAccountUtils.loginByWX(caller, "", "", third::set);
        WLHAccountUtils.handleWXCallback(two, "second");
        WLHAccountUtils.handleWXCallback(two, "again"); // answered already
        assertEquals("first", first.get());
        assertEquals("second", second.get());
        assertNull(third.get());
    }

    /** In review mode the agreement box starts unticked: the user must tick it. */
    @Test
    public void reviewModeLeavesTheAgreementUnticked() throws Exception {
        SdkTesting.start();
        WLHSwitchBean review = WLHCacheUtils.getSwitchBean();
        // s_shenhe set to 1 in the cached switch bean puts the SDK in review mode before the login
        // screen is built.
        review.s_shenhe = 1;
        WLHCacheUtils.setSwitchBean(review);
        Activity caller = SdkTesting.activity();
        WLHAccountUtils.loginByWX(caller, "", "", response -> {});
        ActivityController<WLHLoginActivity> controller =
                Robolectric.buildActivity(WLHLoginActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        assertFalse(((CheckBox) controller.get().findViewById(R.id.wlh_cb_login_agreement)).isChecked());
        controller.pause().stop().destroy();
    }

    /** The two-argument sign-in: the bound WLHWXLoginService takes WeChat's code. */
    @Test
    public void serviceSignInTurnsAVisitorIntoAWeChatUser() throws Exception {
        JsonObject visitor = JsonParser.parseString(SdkTesting.startSignedIn()).getAsJsonObject();
        assertEquals(0, visitor.get("isWxLogin").getAsInt());
        Activity caller = SdkTesting.activity();
        AtomicReference<String> user = new AtomicReference<>();
        WLHAccountUtils.loginByWX(caller, user::set);
        // BIND_AUTO_CREATE: the system creates the service
        ServiceController<WLHWXLoginService> service = Robolectric.buildService(WLHWXLoginService.class).create();
        // Once the service exists, the WeChat reply is taken from the queue just as in the screen
        // flow.
        openWeChatAnswer();
        JsonObject json = JsonParser.parseString(TestSupport.await(user)).getAsJsonObject();
        // The same customKey before and after shows that the visitor's account becomes the WeChat
        // user, and is not replaced by a new one.
        assertEquals(visitor.get("customKey").getAsString(), json.get("customKey").getAsString());
        assertEquals(1, json.get("isWxLogin").getAsInt());
        assertEquals(1, WLHCacheUtils.getUserInfoBean().isWxLogin);
        service.destroy();
    }

    /** Visitor sign-in, user info, assets, hardware-code change and the agreement texts. */
    @Test
    public void accountCallsAnswerForTheSignedInVisitor() throws Exception {
        String key = JsonParser.parseString(SdkTesting.startSignedIn()).getAsJsonObject().get("customKey").getAsString();
        assertEquals(key, WLHCacheUtils.getCustomKey());

        AtomicReference<String> info = new AtomicReference<>();
        WLHAccountUtils.userInfo(info::set);
        assertEquals(key, JsonParser.parseString(TestSupport.await(info)).getAsJsonObject().get("customKey").getAsString());

        AtomicReference<String> assets = new AtomicReference<>();
        WLHAccountUtils.assetsInfo(new ArrayList<>(Arrays.asList("dbb", "rmb")), assets::set);
        JsonArray accounts = JsonParser.parseString(TestSupport.await(assets)).getAsJsonArray();
        // Two account codes requested give two entries; the first is dbb, with a validMoney of
        // 100.
        assertEquals(2, accounts.size());
        assertEquals("dbb", accounts.get(0).getAsJsonObject().get("accountCode").getAsString());
        assertEquals(100, accounts.get(0).getAsJsonObject().get("validMoney").getAsLong());

        AtomicReference<String> changed = new AtomicReference<>();
        WLHAccountUtils.changeUniqueCode("imei-42", changed::set);
        // The server answers for the same customKey, and the new code is then cached locally as
        // the unique code.
        assertEquals(key, JsonParser.parseString(TestSupport.await(changed)).getAsJsonObject().get("customKey").getAsString());
        assertEquals("imei-42", com.vellalio.wlhsdkself.common.utils.CommonCacheUtils.getUniqueCode());

        AtomicReference<String> userText = new AtomicReference<>(), privacyText = new AtomicReference<>();
        WLHUrlUtils.getUserUrlText(userText::set);
        WLHUrlUtils.getPrivacyUrlText(privacyText::set);
        assertEquals("用户协议", JsonParser.parseString(TestSupport.await(userText)).getAsJsonObject().get("title").getAsString());
        assertEquals("隐私政策", JsonParser.parseString(TestSupport.await(privacyText)).getAsJsonObject().get("title").getAsString());
        // The two texts must differ, so each call fetches its own agreement.
        assertNotEquals(TestSupport.await(userText), TestSupport.await(privacyText));
    }
}
