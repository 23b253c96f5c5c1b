/*
 * Loads ads from the ad SDK and shows them: banner and express views placed into a FrameLayout,
 * interstitial or full-screen popups, reward videos and a splash view. Each SDK callback is passed
 * on to this SDK's own listener interfaces and recorded as statistics. The public show methods
 * choose a path. showBannerAd goes by the bean's type string, showInterActionAd by a random draw
 * against a cached probability, and showRewardAd by a cached control type and the cached reward
 * count. Static state is shared across calls: one CountDownTimer with its tick counter, the reused
 * interaction loader and its last ad, and one statistics model.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.vellalio.wlhsdkself.business.OnWLHRewardVideoListener;
import com.vellalio.wlhsdkself.business.WLHInterAdListener;
import com.vellalio.wlhsdkself.business.WLHSplashAdListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.bean.WLHStatisticsVideoBean;
import com.vellalio.wlhsdkself.business.model.WLHStatisticsModel;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUtils;
import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WLHTTAdUtils {

    /**
     * Last loaded interaction ad, kept in a static field so its render-success listener can show
     * it; each interaction load overwrites it.
     */
    private static TTNativeExpressAd mTTAdInteraction;
    /**
     * Created on the first loadInterActionAd call and reused afterwards, while every other path
     * creates a fresh TTAdNative per call.
     */
    private static TTAdNative mTTAdNativeInteraction;
    /**
     * Last loaded reward video; replaced on each reward video load.
     */
    private static TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Ticks counted by rewardTimer since the current reward or full-screen video showed, about one
     * per second. It is reported as the duration string with the reward statistic and zeroed by
     * cancelRewardCountdown or a new startRewardCountdown.
     */
    private static int rewardCount;
    /**
     * Single timer shared by the reward video and full-screen video paths, so a new show cancels
     * the countdown of the previous one.
     */
    private static CountDownTimer rewardTimer;
    /**
     * One model instance receives every ad and video statistic sent from this class.
     */
    private static WLHStatisticsModel statisticsModel = new WLHStatisticsModel();

    /**
     * Private so outside code cannot instantiate; showBannerAd creates an instance only to reach
     * the instance method loadBannerAdImpl.
     */
    private WLHTTAdUtils() {

    }

    /**
     * Three-argument overload: passes "0" as the first argument and sends no duration, unlike the
     * four-argument overload below.
     */
    private static void adStatistics(String isReward, String adId, String rewardScene) {
        statisticsModel.adStatistics("0", isReward, adId, rewardScene);
    }

    /**
     * When the user picks a dislike option the whole container is cleared, so the ad view
     * disappears; show and cancel do nothing.
     */
    private static void bindDislike(Activity context, TTNativeExpressAd ttNativeExpressAd, FrameLayout container) {
        ttNativeExpressAd.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Does nothing when no countdown was ever started. The field is not nulled, so a later
     * startRewardCountdown still finds it and cancels it again before replacing it.
     */
    private static void cancelRewardCountdown() {
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardCount = 0;
        }
    }

    /**
     * Turns the full-video ad type into a log label: 0, 1 and 2 each get their own label, and any
     * other value falls through to the unknown label. For example, 1 yields "Playable全屏视频，type=1"
     * and 7 yields "未知类型+type=7".
     */
    private static String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
        }
        return "未知类型+type=" + type;
    }

    /**
     * Loads one banner express ad, renders it, and swaps its view into the container only when
     * rendering succeeds. The container is cleared first, so the old banner is gone even if this
     * load fails.
     */
    private void loadBannerAdImpl(Activity context, FrameLayout container, String codeId) {
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(context);
        container.removeAllViews();

        // For example, a 1080 px wide display at density 3.0 gives an accepted width of 360 dp.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width comes from the default display, in dp as the slot takes it, and height is passed
        // as 0, so only the width is fixed.
        float expressWidth = wm.getDefaultDisplay().getWidth() / context.getResources().getDisplayMetrics().density;
        float expressHeight = 0;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();

        // A load error clears the container again and logs the code. A successful load starts
        // rendering, and the view is attached later from the render callback.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                WLHLogUtils.d("load error : " + code + ", " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                WLHLogUtils.d(ads.size() + "  size");
                // An empty result returns without touching the container, so nothing is shown and
                // no caller is told.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // The slot asks for one ad, and only the first element is used in any case.
                TTNativeExpressAd ad = ads.get(0);
                bindBannerAdListener(ad);
                // Rendering is asynchronous; onRenderSuccess or onRenderFail fires later on the
                // listener bound just above, so binding must happen before render.
                ad.render();
            }

            private void bindBannerAdListener(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        WLHLogUtils.d("广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        WLHLogUtils.d("广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        WLHLogUtils.d(msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        WLHLogUtils.d("渲染成功");
                        // Clearing before adding keeps at most one ad view in the container when
                        // several renders complete.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });

                // The dislike callback gets the same container, so choosing a dislike option
                // removes this banner.
                bindDislike(context, ad, container);
            }

        });
    }

    /**
     * Same flow as the banner path but through loadNativeExpressAd. The slot requests three ads,
     * yet only the first returned ad is rendered and the rest are ignored. There is no image size
     * here, and the width is computed from the display as for banners.
     */
    private static void loadExpressAd(Activity context, FrameLayout container, String codeId) {
        container.removeAllViews();
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float expressWidth = wm.getDefaultDisplay().getWidth() / context.getResources().getDisplayMetrics().density;
        float expressHeight = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
        // On error the container is cleared, so a failed refresh leaves it empty instead of
        // showing a stale ad.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                WLHLogUtils.d("express ad load error : " + code + ", " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                bindExpressAdListener(ad);
                // The view is added only in onRenderSuccess; a render failure is only logged and
                // leaves the container as cleared above.
                ad.render();
            }

            private void bindExpressAdListener(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        WLHLogUtils.d("express ad onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        WLHLogUtils.d("express ad onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        WLHLogUtils.d("express ad onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        WLHLogUtils.d("express ad onRenderSuccess");
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                bindDislike(context, ad, container);
            }
        });
    }

    /**
     * Full-screen video used as the interstitial alternative. The caller's listener gets onError
     * on load failure, onShow when shown and onDismiss on close, and clicks, completion and skips
     * are only logged. Nothing is shown at load time; the cached callback below shows the ad.
     */
    public static void loadFullScreenInterActionAd(Activity context, String codeId, final WLHInterAdListener wlhInterAdListener) {
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(context);

        // Asks for a 500 by 500 dp express view in vertical orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // This load's own ad, so overlapping loads each show the ad they loaded.
            private TTFullScreenVideoAd mttFullVideoAd;

            @Override
            public void onError(int code, String message) {
                WLHLogUtils.d("tt fullscreen video onError: " + code + ", " + message);
                wlhInterAdListener.onError();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                WLHLogUtils.d("tt fullscreen video：" + getAdType(ad.getFullVideoAdType()));
                // Stored so onFullScreenVideoCached, which receives no ad argument, can show it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        WLHLogUtils.d("tt fullscreen video show");
                        wlhInterAdListener.onShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        WLHLogUtils.d("tt fullscreen video bar click");
                    }

                    @Override
                    public void onAdClose() {
                        WLHLogUtils.d("tt fullscreen video close");
                        wlhInterAdListener.onDismiss();
                    }

                    @Override
                    public void onVideoComplete() {
                        WLHLogUtils.d("tt fullscreen video complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        WLHLogUtils.d("tt fullscreen video skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                WLHLogUtils.d("tt fullscreen video cache");
                // The show is posted to the UI thread with the activity passed in, and the field
                // is cleared afterwards so this listener no longer holds the ad.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttFullVideoAd.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        mttFullVideoAd = null;
                    }
                });
            }
        });
    }

    /**
     * Full-screen video used in place of a reward video. The reward is granted when the video
     * completes; a skip reports onSkip instead. The session id tags every video statistic and the
     * install event of this one load, so events from overlapping loads stay apart.
     */
    public static void loadFullScreenVideo(Activity context, String codeId, String rewardScene, final OnWLHRewardVideoListener onRewardVideoListener) {

        // A new id per call, captured by both listeners below.
        final String sessionId = WLHUtils.getUUID();
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)    //期望模板广告view的size,单位dp
                .setUserID(WLHCacheUtils.getCustomKey())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // This load's own ad, so overlapping loads each show the ad they loaded.
            private TTFullScreenVideoAd mttFullVideoAd;

            @Override
            public void onError(int code, String message) {
                WLHLogUtils.d("tt fullscreen video onError: " + code + ", " + message);
                onRewardVideoListener.onFail(context, codeId, rewardScene);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                WLHLogUtils.d("tt fullscreen video：" + getAdType(ad.getFullVideoAdType()));

                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The countdown starts before anything else so rewardCount measures from
                        // the moment the ad shows.
                        startRewardCountdown();
                        WLHLogUtils.d("tt fullscreen video show");
                        onRewardVideoListener.onShow();
                        // Event code 0 marks the show in the video statistics for this session.
                        videoStatistics(sessionId, 0, "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        WLHLogUtils.d("tt fullscreen video bar click");
                        // Event code 100 is recorded on each bar click, with no app name.
                        videoStatistics(sessionId, 100, "");
                    }

                    @Override
                    public void onAdClose() {
                        WLHLogUtils.d("tt fullscreen video close");
                        // Closing only notifies the caller; the countdown keeps running if the
                        // video did not complete.
                        onRewardVideoListener.onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        WLHLogUtils.d("tt fullscreen video complete");
                        // The order matters. The reward statistic reads rewardCount before
                        // cancelRewardCountdown zeroes it; swapped, the duration would always be
                        // "0". For example, completing about 15 ticks after the show reports "15".
                        onRewardVideoListener.onReward(context, "0", codeId);
                        adStatistics("1", codeId, rewardScene, rewardCount + "");
                        cancelRewardCountdown();
                        // Lowers the cached reward count that showRewardAd reads to choose a path.
                        // For example, with control type 1 and a count of 2, two completed
                        // full-screen videos bring it to 0, and the next call uses the reward
                        // video.
                        WLHCacheUtils.setRewardCount(WLHCacheUtils.getRewardCount() - 1);
                    }

                    @Override
                    public void onSkippedVideo() {
                        WLHLogUtils.d("tt fullscreen video skipped");
                        // A skip gives no reward and leaves the countdown running until the next
                        // show or reward restarts or cancels it.
                        onRewardVideoListener.onSkip(context);
                        videoStatistics(sessionId, 300, "");
                    }
                });
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Per-listener flag, so each loaded ad records the download start at most
                    // once.
                    private boolean isStart;

                    @Override
                    public void onIdle() {
                        WLHLogUtils.d("onIdle:");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadActive:" + fileName + "*************" + appName);
                        // onDownloadActive fires repeatedly as bytes arrive; only the first call
                        // records event 200 with the app name.
                        if (!isStart) {
                            isStart = true;
                            videoStatistics(sessionId, 200, appName);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadPaused:" + fileName + "*************" + appName);
                        // Pause, failure and finish are each recorded every time they fire, with
                        // their own event codes 202, 201 and 203.
                        videoStatistics(sessionId, 202, appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadFailed:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 201, appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadFinished:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 203, appName);
                    }

                    // Only the full-screen path also posts a BaseEvent with the session id and app
                    // name through EventBus.getDefault().post. The reward video path records the 204 event alone.
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        WLHLogUtils.d("onInstalled:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 204, appName);
                        BaseEvent event = new BaseEvent("wlh_event_code_statistics_install_open");
                        event.setData(new WLHStatisticsVideoBean("0", sessionId, appName));
                        EventBus.getDefault().post(event);
                    }
                });
            }

            // The ad is shown only after it is cached, and the show is posted to the UI thread.
            @Override
            public void onFullScreenVideoCached() {
                WLHLogUtils.d("tt fullscreen video cache");
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttFullVideoAd.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        mttFullVideoAd = null;
                    }
                });
            }
        });
    }

    /**
     * Interaction express ad: a 350 dp wide slot with height 0 and one ad. The ad is shown from
     * its own render-success callback, so loading, rendering and showing are chained without
     * caller involvement.
     */
    private static void loadInterActionAd(final Activity context, String codeId, final WLHInterAdListener wlhInterAdListener) {
        // Reused across calls; the activity passed on the first call creates it.
        if (mTTAdNativeInteraction == null) {
            mTTAdNativeInteraction = WLHTTAdManagerHolder.get().createAdNative(context);
        }

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNativeInteraction.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                WLHLogUtils.d("code: " + i + " message: " + s);
                wlhInterAdListener.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result returns without calling any listener method, so the caller
                // receives neither onShow nor onError.
                if (list == null || list.size() == 0)
                    return;
                // Stored statically so the inner listener, which only receives the view, can call
                // showInteractionExpressAd on it.
                mTTAdInteraction = list.get(0);
                // Each interaction callback is logged and mapped to the caller's listener: dismiss
                // to onDismiss, click to onClick, show to onShow.
                mTTAdInteraction.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        WLHLogUtils.d("inter 广告关闭");
                        wlhInterAdListener.onDismiss();
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        WLHLogUtils.d("inter 广告被点击");
                        wlhInterAdListener.onClick();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        WLHLogUtils.d("inter 广告展示");
                        wlhInterAdListener.onShow();
                    }

                    // A render failure is neither logged nor reported, so the caller gets no
                    // callback in that case.
                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        WLHLogUtils.d("inter 渲染成功");
                        // Showing happens only after a successful render; until then the ad is
                        // loaded but invisible.
                        mTTAdInteraction.showInteractionExpressAd(context);
                    }
                });
                // Starts rendering; the listener set above must already be in place to receive the
                // result.
                mTTAdInteraction.render();
            }
        });
    }

    /**
     * Reward video path: the reward is decided by onRewardVerify, and the ad is shown as soon as
     * it loads, without waiting for the cache callback as the full-screen path does. Statistics
     * use a fresh session id per call, with the same event codes as the full-screen path.
     */
    public static void loadRewardVideo(Activity context, String codeId, String rewardScene, final OnWLHRewardVideoListener onRewardVideoListener) {

        final String sessionId = WLHUtils.getUUID();
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(context);

        // Requests a 1080 by 1920 image in vertical orientation, with a named reward of amount 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("红包")
                .setRewardAmount(1)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                WLHLogUtils.d("tt reward video error: " + s);
                // Load errors and playback errors both report onFail with the code id and reward
                // scene.
                onRewardVideoListener.onFail(context, codeId, rewardScene);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                WLHLogUtils.d("tt reward video loaded");

                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The countdown starts at show time, as in the full-screen path, and event
                        // 0 is recorded for this session.
                        startRewardCountdown();
                        WLHLogUtils.d("tt reward video show");
                        onRewardVideoListener.onShow();
                        videoStatistics(sessionId, 0, "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        WLHLogUtils.d("tt reward video bar click");
                        videoStatistics(sessionId, 100, "");
                    }

                    @Override
                    public void onAdClose() {
                        WLHLogUtils.d("tt reward video close");
                        onRewardVideoListener.onClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        WLHLogUtils.d("tt reward video complete");
                    }

                    @Override
                    public void onVideoError() {
                        WLHLogUtils.d("tt reward video error");
                        onRewardVideoListener.onFail(context, codeId, rewardScene);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // A verified reward runs the same sequence as full-screen completion:
                        // notify, report duration, cancel countdown, lower the cached count. An
                        // unverified one reports onFail and leaves the countdown running.
                        if (rewardVerify) {
                            onRewardVideoListener.onReward(context, "0", codeId);
                            adStatistics("1", codeId, rewardScene, rewardCount + "");
                            cancelRewardCountdown();
                            WLHCacheUtils.setRewardCount(WLHCacheUtils.getRewardCount() - 1);
                        } else {
                            onRewardVideoListener.onFail(context, codeId, rewardScene);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip is only logged here, unlike the full-screen path, which notifies
                        // onSkip.
                        WLHLogUtils.d("tt reward video has onSkippedVideo");
                    }
                });
                mTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean isStart;

                    @Override
                    public void onIdle() {
                        WLHLogUtils.d("onIdle:");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadActive:" + fileName + "*************" + appName);
                        // The first active callback records event 200 once per loaded ad; later
                        // progress callbacks are only logged.
                        if (!isStart) {
                            isStart = true;
                            videoStatistics(sessionId, 200, appName);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadPaused:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 202, appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadFailed:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 201, appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        WLHLogUtils.d("onDownloadFinished:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 203, appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        WLHLogUtils.d("onInstalled:" + fileName + "*************" + appName);
                        videoStatistics(sessionId, 204, appName);
                    }
                });
                // Shown right after the listeners are attached, so every callback fires on
                // listeners bound to this ad.
                mTTRewardVideoAd.showRewardVideoAd(context);
            }

            @Override
            public void onRewardVideoCached() {
                // Caching is only logged; the ad was already shown on load.
                WLHLogUtils.d("tt reward video cached");
            }
        });
    }

    /**
     * Chooses the loader by the bean's type string: "banner_type_banner" goes through a new
     * instance's loadBannerAdImpl and "banner_type_express" through loadExpressAd. Any other type
     * does nothing and leaves the layout untouched.
     */
    public static void showBannerAd(Activity context, FrameLayout layout, WLHAdTypeBean wlhAdTypeBean) {
        switch (wlhAdTypeBean.type) {
            case "banner_type_banner":
                new WLHTTAdUtils().loadBannerAdImpl(context, layout, wlhAdTypeBean.code);
                break;
            case "banner_type_express":
                WLHTTAdUtils.loadExpressAd(context, layout, wlhAdTypeBean.code);
                break;
        }
    }

    public static void showInterActionAd(Activity context, String codeId, String fullscreenCodeId, WLHInterAdListener wlhInterAdListener) {
        // nextInt(100) draws 0 to 99 and is compared with the cached probability times 100. For
        // example, a probability of 0.3 gives 30.0, so draws 0 to 29 (30 in 100) load the
        // interaction ad and the rest load the full-screen video. A probability of 0 always takes
        // the full-screen path, and 1 always takes the interaction path.
        if (new Random().nextInt(100) < (WLHCacheUtils.getSwitchBean().switch_advert_mod1_popup_probability) * 100.0) {
            loadInterActionAd(context, codeId, wlhInterAdListener);
        } else {
            loadFullScreenInterActionAd(context, fullscreenCodeId, wlhInterAdListener);
        }
    }

    /**
     * The control type inverts which path a positive cached reward count selects. With type 1, a
     * count above 0 uses the full-screen video and 0 or less uses the reward video. Any other type
     * does the opposite, so a count of 3 there uses the reward video. Both completed-reward paths
     * lower the count.
     */
    public static void showRewardAd(Activity context, String codeId, String fullscreenCodeId, String rewardScene, OnWLHRewardVideoListener onRewardVideoListener) {
        if (WLHCacheUtils.getSwitchBean().switch_advert_type4_control_type == 1) {
            if (WLHCacheUtils.getRewardCount() > 0) {
                loadFullScreenVideo(context, fullscreenCodeId, rewardScene, onRewardVideoListener);
            } else {
                loadRewardVideo(context, codeId, rewardScene, onRewardVideoListener);
            }
        } else {
            if (WLHCacheUtils.getRewardCount() > 0) {
                loadRewardVideo(context, codeId, rewardScene, onRewardVideoListener);
            } else {
                loadFullScreenVideo(context, fullscreenCodeId, rewardScene, onRewardVideoListener);
            }
        }
    }

    /**
     * Loads the splash ad with the application context, since no activity is passed, and forwards
     * the timeout to loadSplashAd. An error, a timeout, a missing splash view, a skip or the end
     * of display time each report onDismiss, so the caller can move on.
     */
    public static void showSplashAd(String codeId, FrameLayout layout, int timeout, final WLHSplashAdListener wlhSplashAdListener) {
        TTAdNative mTTAdNative = WLHTTAdManagerHolder.get().createAdNative(BaseApplication.getBaseApplication());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(WLHCacheUtils.getCustomKey())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                WLHLogUtils.d(message);
                wlhSplashAdListener.onDismiss();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                WLHLogUtils.d("开屏广告请求成功");
                // A null ad returns before any listener call, so the caller gets no onDismiss in
                // that case.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Replaces the layout's contents with the splash view. Without a view the caller
                // is dismissed at once, yet the interaction listener is still attached below.
                if (view != null) {
                    layout.removeAllViews();
                    layout.addView(view);
                } else {
                    wlhSplashAdListener.onDismiss();
                }
                //设置广告交互监听类
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        WLHLogUtils.d("onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        WLHLogUtils.d("onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        WLHLogUtils.d("onAdSkip");
                        wlhSplashAdListener.onDismiss();
                    }

                    @Override
                    public void onAdTimeOver() {
                        WLHLogUtils.d("onAdTimeOver");
                        wlhSplashAdListener.onDismiss();
                    }
                });
            }

            @Override
            @MainThread
            public void onTimeout() {
                WLHLogUtils.d("开屏广告加载超时");
                wlhSplashAdListener.onDismiss();
            }
        }, timeout);
    }

    /**
     * Restarts the shared countdown: any running timer is cancelled and the count zeroed, then a
     * new timer of 1000 * 60 * 30 = 1,800,000 ms ticks every 1000 ms. Each tick adds one, so the
     * count stops growing after about 1800 ticks, when the timer finishes, and onFinish does
     * nothing.
     */
    private static void startRewardCountdown() {
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardCount = 0;
        }
        rewardTimer = new CountDownTimer(1000 * 60 * 30, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                rewardCount++;
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Sends "0" as the first argument with the session id, the event code and the app name, which
     * is empty for show, click and skip events.
     */
    private static void videoStatistics(String sessionId, int event, String appName) {
        statisticsModel.videoStatistics("0", sessionId, event, appName);
    }

    /**
     * Four-argument overload used when a reward is granted; the duration is rewardCount turned
     * into a string.
     */
    private static void adStatistics(String isReward, String adId, String rewardScene, String duration) {
        statisticsModel.adStatistics("0", isReward, adId, rewardScene, duration);
    }

}
