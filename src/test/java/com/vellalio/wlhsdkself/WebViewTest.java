/*
 * Drives the SDK's page screen under Robolectric. A caller activity asks
 * WLHRouterUtils.wlhWebViewActivity to open a page, and the test takes the Intent recorded on the
 * caller's shadow and builds WLHWebViewActivity from it. It then checks the view tree, the WebView
 * settings and the object registered as the JS interface "android". The bridge test first stores a
 * withdraw config in WLHH5Utils whose listeners all append to one list, so the bridge's reward,
 * pay, withdraw and finish calls can each be observed.
 */
package com.vellalio.wlhsdkself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valtalia.seizetreasure.testing.AppTestRunner;
import com.valtalia.seizetreasure.testing.TestSupport;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.config.WLHLoginWXConfig;
import com.vellalio.wlhsdkself.business.config.WLHWithdrawConfig;
import com.vellalio.wlhsdkself.business.ui.WLHWebViewActivity;
import com.vellalio.wlhsdkself.business.ui.WLHWithdrawActivity;
import com.vellalio.wlhsdkself.business.utils.WLHH5Utils;
import com.vellalio.wlhsdkself.business.utils.WLHJs2AndroidUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRouterUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The SDK's web page screen (WLHRouterUtils.wlhWebViewActivity → WLHWebViewActivity) and its JS bridge "android". */
@RunWith(AppTestRunner.class)
public class WebViewTest {
    /**
     * Runs once, before the first test of the class, so every request the screens make has a
     * server to answer it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void pageScreenShowsTitleLoadsTheUrlAndGoesBack() throws Exception {
        SdkTesting.start();
        Activity caller = SdkTesting.activity();
        String url = "https://api.example/0021/np/cp/product2/t63bnay/0/1.html";
        // The title and the last flag come back as the action bar's text and visibility; with
        // false, as below, the bar is GONE.
        WLHRouterUtils.wlhWebViewActivity(caller, "用户协议", url, true);
        // getNextStartedActivity takes the Intent out of the shadow's queue, so each call returns
        // the next one; the activity only exists once it is built from that Intent.
        Intent open = shadowOf(caller).getNextStartedActivity();
        WLHWebViewActivity web = Robolectric.buildActivity(WLHWebViewActivity.class, open).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.wlh_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.wlh_rl_web_actionbar).getVisibility());
        WebView wv = web.findViewById(R.id.wlh_wv);
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        // MIXED_CONTENT_NEVER_ALLOW keeps the https page from loading any http subresource.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, wv.getSettings().getMixedContentMode());
        web.findViewById(R.id.wlh_rl_back).performClick();
        // isFinishing turns true once finish() has been called, so the back row's click has to end
        // the screen.
        assertTrue(web.isFinishing());

        // Same URL, with an empty title and false: only the action bar's visibility is checked.
        WLHRouterUtils.wlhWebViewActivity(caller, "", url, false);
        WLHWebViewActivity bare = Robolectric.buildActivity(WLHWebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, bare.findViewById(R.id.wlh_rl_web_actionbar).getVisibility());
    }

    @Test
    public void bridgeServesThePage() throws Exception {
        SdkTesting.startSignedIn();
        List<String> heard = new ArrayList<>();
        // Every listener in this config appends to heard: the asset and reward listeners their
        // text, and the reward callback one fixed word per event, so later asserts can look for
        // "reward".
        WLHH5Utils.setWlhWithdrawConfig(new WLHWithdrawConfig.Builder().accountCode("rmb")
                .wlhLoginWXConfig(new WLHLoginWXConfig.Builder().build())
                .wlhRewardAdConfig(SdkTesting.rewardConfig("snatch_cowry", SdkTesting.allVideos())
                        .wlhRewardAdListener(heard::add).wlhRewardAdRewardCallbackListener(new WLHRewardAdRewardCallbackListener() {
                            @Override public void onShow() { heard.add("show"); }
                            @Override public void onReward() { heard.add("reward"); }
                            @Override public void onClose() { heard.add("close"); }
                            @Override public void onFail() { heard.add("fail"); }
                        }).build())
                .wlhAccountAssetsInfoCallbackListener(heard::add).build());
        Activity caller = SdkTesting.activity();
        WLHRouterUtils.wlhWebViewActivity(caller, "", "https://api.example/0021/np/cp/product2/t63bnay/2/1.html", false);
        WLHWebViewActivity web = Robolectric.buildActivity(WLHWebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView wv = web.findViewById(R.id.wlh_wv);
        // The object is fetched by the name the page's script uses; calling its methods directly
        // plays the page's part.
        WLHJs2AndroidUtils android = (WLHJs2AndroidUtils) shadowOf(wv).getJavascriptInterface("android");

        // the request's common fields
        assertEquals("100", JsonParser.parseString(android.getBJson()).getAsJsonObject().get("os").getAsString());

        // a reward video: the page hears video_results(true), the caller's listener the reward
        android.showRewardVideo();
        // The answer reaches the page as a javascript: URL, so the last loaded URL shows it;
        // idleUntil keeps running queued work until it matches.
        TestSupport.idleUntil("page told", () -> "javascript:video_results(true)".equals(shadowOf(wv).getLastLoadedUrl()));
        // heard is the failure message, so a failure prints every event recorded.
        assertTrue(heard.toString(), heard.contains("reward"));

        // payment goes to the app's pay listener
        AtomicReference<String> paid = new AtomicReference<>();
        // message and orderNo receive the pay call's first and last arguments, giving "u1/T100".
        WLHSdkSelf.setOnPayListener((message, price, show, orderNo) -> paid.set(message + "/" + orderNo));
        android.pay("u1", "s1", "p1", "T100");
        assertEquals("u1/T100", paid.get());
        // The pay listener is static, so clearing it keeps later tests from reaching this one.
        WLHSdkSelf.setOnPayListener(null);

        // withdraw opens the withdraw screen after the plan
        android.withdrawActivity();
        AtomicReference<Intent> next = new AtomicReference<>();
        // The Intent is recorded on the page activity's shadow, not the caller's; the first
        // non-null one is kept because each poll consumes it.
        TestSupport.idleUntil("withdraw", () -> {
            if (next.get() == null) next.set(shadowOf(web).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(WLHWithdrawActivity.class.getName(), next.get().getComponent().getClassName());

        // finish on the bridge ends the page screen itself.
        android.finish();
        assertTrue(web.isFinishing());
    }
}
