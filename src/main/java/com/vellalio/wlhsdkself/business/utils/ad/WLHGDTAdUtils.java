/*
 * Loads and shows ads from the GDT SDK (com.qq.e) inside an Activity: banners, template feed ads,
 * interstitials, full-screen video, reward video and splash. Each public entry point builds an SDK
 * ad object with an anonymous listener and starts loading. That listener shows the ad when it
 * arrives and forwards show, click, close and failure to the caller's listener. The two reward
 * flows share static state: a countdown started on display counts seconds into rewardCount, which
 * is reported with the reward statistics and then reset. Banner state lives in an instance that is
 * stored in the container's tag.
 */
package com.vellalio.wlhsdkself.business.utils.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellalio.wlhsdkself.business.OnWLHRewardVideoListener;
import com.vellalio.wlhsdkself.business.WLHInterAdListener;
import com.vellalio.wlhsdkself.business.WLHSplashAdListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;
import com.vellalio.wlhsdkself.business.model.WLHStatisticsModel;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Every member is static except the banner state; the private constructor means instances come
 * only from showBannerAd, one per container.
 */
public class WLHGDTAdUtils {

    /**
     * Skip-button label; the %d receives the seconds left, which onADTick in showSplashAd rounds
     * to a whole number.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * Shared by loadRewardVideo and loadFullScreenVideo. Only one countdown runs at a time,
     * because startRewardCountdown cancels the previous one.
     */
    private static CountDownTimer rewardTimer;
    /**
     * Incremented once per one-second tick after a reward-type ad appears, so it approximates
     * seconds on screen; cancelRewardCountdown sets it back to 0.
     */
    private static int rewardCount;
    /**
     * Kept in a field because the listener is written in the same expression that creates the ad,
     * so it cannot use a local variable to reach it.
     */
    private static RewardVideoAD rewardVideoAD;

    /**
     * Held per instance so each container's tagged instance destroys only the banner it created
     * itself.
     */
    private UnifiedBannerView bannerView;
    private static UnifiedInterstitialAD interstitialAD;
    private static UnifiedInterstitialAD interstitialADFullScreen;
    private static UnifiedInterstitialAD fullScreenVideoAD;

    private static WLHStatisticsModel statisticsModel = new WLHStatisticsModel();

    private WLHGDTAdUtils() {
    }

    /**
     * Three-argument form: the fixed "1" goes first, followed by the given code, scene and count.
     */
    private static void adStatistics(String code, String scene, String count) {
        statisticsModel.adStatistics("1", code, scene, count);
    }

    /**
     * Stops the shared countdown and zeroes rewardCount. The timer field stays set, so calling
     * this twice only cancels the same timer again.
     */
    private static void cancelRewardCountdown() {
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardCount = 0;
        }
    }

    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        // Height is the width divided by 6.4, giving a fixed aspect ratio; a 1080-pixel-wide
        // screen gives 1080 / 6.4 = 168.75, which rounds to 169.
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * 加载广点通信息流（模板）广告，加载成功时显示广告容器，广告关闭时隐藏
     *
     * @param code     广点通appId对应的code
     */
    private static void loadExpressAd(Activity activity, FrameLayout container, String code) {
        // 宽度为屏幕宽度，高度自适应
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, code, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // The container is shown only once an ad arrives, and any earlier ad view is
                // removed, so a reload replaces the previous ad instead of stacking on top of it.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // 只展示第一条广告
                NativeExpressADView pv = adList.get(0);
                container.addView(pv);
                // 调用 render 方法后sdk才会开始展示广告
                pv.render();
            }

            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d(String.format("onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // Hides the container only if it still holds a view; an empty container keeps its
                // current visibility.
                if (container != null && container.getChildCount() > 0) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }
        });
        // 加载一条广告
        nativeExpressAD.loadAD(1);
    }

    /**
     * 全屏加载视频插屏
     */
    private static void loadFullScreenInterActionAd(Activity activity, String code, WLHInterAdListener wlhInterAdListener) {
        // The listener reads the static field because the ad object does not exist yet when the
        // listener is built. Each call replaces the field.
        interstitialADFullScreen = new UnifiedInterstitialAD(activity, code, new UnifiedInterstitialADListener() {

            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d("GDT FULLSCREEN error: " + String.format(Locale.getDefault(),
                        "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                wlhInterAdListener.onError();
            }

            @Override
            public void onADReceive() {
                // The ad is shown only while the SDK reports it valid; otherwise this callback
                // returns without telling the caller.
                if (interstitialADFullScreen.isValid()) {
                    interstitialADFullScreen.showFullScreenAD(activity);
                }
            }

            @Override
            public void onVideoCached() {
                WLHLogUtils.d("GDT FULLSCREEN onVideoCached");
            }

            @Override
            public void onADExposure() {
                WLHLogUtils.d("GDT FULLSCREEN onADExposure");
                wlhInterAdListener.onShow();
            }

            @Override
            public void onADClicked() {
                WLHLogUtils.d("GDT FULLSCREEN onADClicked");
                wlhInterAdListener.onClick();
            }

            @Override
            public void onADLeftApplication() {
                WLHLogUtils.d("GDT FULLSCREEN onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                WLHLogUtils.d("GDT FULLSCREEN onADOpened");
            }

            @Override
            public void onADClosed() {
                WLHLogUtils.d("GDT FULLSCREEN onADClosed");
                wlhInterAdListener.onDismiss();
            }
        });
        //noinspection deprecation
        interstitialADFullScreen.loadFullScreenAD();
    }

    /**
     * @param code     广点通 appId 对应的 code
     * @param scene    广告场景
     */
    public static void loadFullScreenVideo(Activity activity, String code, String scene, OnWLHRewardVideoListener onRewardVideoListener) {
        // One id per load, so the exposure (type 0) and click (type 100) statistics for this ad
        // share the same id.
        String uuid = WLHUtils.getUUID();
        fullScreenVideoAD = new UnifiedInterstitialAD(activity, code, new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d("GDT FULLSCREEN error: " + String.format(Locale.getDefault(),
                        "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                // Failure hands the code and scene back to the caller's onFail.
                onRewardVideoListener.onFail(activity, code, scene);
            }

            @Override
            public void onADReceive() {
                // An invalid ad is reported through onFail, the same way a load failure is.
                if (fullScreenVideoAD.isValid()) {
                    fullScreenVideoAD.showFullScreenAD(activity);
                } else {
                    onRewardVideoListener.onFail(activity, code, scene);
                }
            }

            @Override
            public void onVideoCached() {
                WLHLogUtils.d("GDT FULLSCREEN onVideoCached");
            }

            @Override
            public void onADExposure() {
                WLHLogUtils.d("GDT FULLSCREEN onADExposure");
                // The countdown starts at exposure, so rewardCount measures seconds since the ad
                // appeared, not since loading began.
                startRewardCountdown();
                onRewardVideoListener.onShow();
                videoStatistics(uuid, 0);
            }

            @Override
            public void onADClicked() {
                WLHLogUtils.d("GDT FULLSCREEN onADClicked");
                videoStatistics(uuid, 100);
            }

            @Override
            public void onADLeftApplication() {
                WLHLogUtils.d("GDT FULLSCREEN onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                WLHLogUtils.d("GDT FULLSCREEN onADOpened");
            }

            @Override
            public void onADClosed() {
                WLHLogUtils.d("GDT FULLSCREEN onADClosed");
                // The reward is granted when the ad is closed. The statistics read rewardCount
                // before cancelRewardCountdown resets it to 0; swapping those two would always
                // report 0. The cached remaining count then drops by one, which steers the next
                // choice in showRewardAd, and onClose comes last.
                onRewardVideoListener.onReward(activity, "1", code);
                adStatistics("1", code, scene, "" + rewardCount);
                cancelRewardCountdown();
                WLHCacheUtils.setRewardCount(WLHCacheUtils.getRewardCount() - 1);
                onRewardVideoListener.onClose();
            }
        });

        fullScreenVideoAD.loadFullScreenAD();
    }

    /**
     * 加载插屏广告
     */
    private static void loadInterActionAd(Activity activity, String code, WLHInterAdListener wlhInterAdListener) {
        // This interstitial is shown with show() as soon as it is received, while the full-screen
        // flows use showFullScreenAD.
        interstitialAD = new UnifiedInterstitialAD(activity, code, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                WLHLogUtils.d("GDT inter onADReceive");
                interstitialAD.show();
            }

            @Override
            public void onVideoCached() {
                WLHLogUtils.d("GDT inter onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d("GDT inter onNoAD");
                WLHLogUtils.d(adError.getErrorMsg());
                wlhInterAdListener.onError();
            }

            @Override
            public void onADExposure() {
                WLHLogUtils.d("GDT inter onADExposure");
                wlhInterAdListener.onShow();
            }

            @Override
            public void onADClicked() {
                WLHLogUtils.d("GDT inter onADClicked");
                wlhInterAdListener.onClick();
            }

            @Override
            public void onADLeftApplication() {
                WLHLogUtils.d("GDT inter onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                WLHLogUtils.d("GDT inter onADOpened");
            }

            @Override
            public void onADClosed() {
                WLHLogUtils.d("GDT inter onADClosed");
                wlhInterAdListener.onDismiss();
            }
        });
        interstitialAD.loadAD();
    }

    /**
     * @param code     广点通 appId 对应的 code
     * @param scene    广告场景
     */
    public static void loadRewardVideo(Activity activity, String code, String scene, OnWLHRewardVideoListener onRewardVideoListener) {
        String uuid = WLHUtils.getUUID();
        rewardVideoAD = new RewardVideoAD(activity, code, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                WLHLogUtils.d("GDT reward video onADLoad");
                // The field is assigned before loadAD runs at the end of the method, so it is
                // normally set here. A null field is reported through onFail.
                if (rewardVideoAD != null) {
                    rewardVideoAD.showAD(activity);
                } else {
                    onRewardVideoListener.onFail(activity, code, scene);
                }
            }

            @Override
            public void onVideoCached() {
                WLHLogUtils.d("GDT reward video onVideoCached");
            }

            @Override
            public void onADShow() {
                WLHLogUtils.d("GDT reward video onADShow");
                // Counting starts when the video shows; onReward later reports the accumulated
                // seconds.
                startRewardCountdown();
                onRewardVideoListener.onShow();
                videoStatistics(uuid, 0);
            }

            @Override
            public void onADExpose() {
                WLHLogUtils.d("GDT reward video onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                WLHLogUtils.d("GDT reward video onReward");
                // Same order as onADClosed in loadFullScreenVideo: report rewardCount before
                // cancelling, because cancelling resets it. onClose is not sent here but
                // separately, from onADClose.
                onRewardVideoListener.onReward(activity, "1", code);
                adStatistics("1", code, scene, "" + rewardCount);
                cancelRewardCountdown();
                WLHCacheUtils.setRewardCount(WLHCacheUtils.getRewardCount() - 1);
            }

            @Override
            public void onADClick() {
                WLHLogUtils.d("GDT reward video onADClick");
                videoStatistics(uuid, 100);
            }

            @Override
            public void onVideoComplete() {
                WLHLogUtils.d("GDT reward video onVideoComplete");
            }

            @Override
            public void onADClose() {
                WLHLogUtils.d("GDT reward video onADClose");
                onRewardVideoListener.onClose();
            }

            @Override
            public void onError(AdError adError) {
                WLHLogUtils.d("GDT reward video: " + adError.getErrorMsg());
                // Load and play errors both end in onFail with the code and scene.
                onRewardVideoListener.onFail(activity, code, scene);
            }
        });
        rewardVideoAD.loadAD();
    }

    public static void showBannerAd(Activity activity, FrameLayout container, WLHAdTypeBean adTypeBean) {
        // Only these two type strings are handled; any other type leaves the container untouched.
        switch (adTypeBean.type) {
            case "banner_type_banner":
                // One instance per container, kept in its tag, so showBannerAdImpl tears down the
                // banner that an earlier call put there.
                WLHGDTAdUtils utils = container.getTag() instanceof WLHGDTAdUtils ? (WLHGDTAdUtils) container.getTag() : new WLHGDTAdUtils();
                container.setTag(utils);
                utils.showBannerAdImpl(activity, container, adTypeBean.code);
                break;

            case "banner_type_express":
                // Feed ads need no per-container instance, because loadExpressAd clears earlier
                // views itself.
                loadExpressAd(activity, container, adTypeBean.code);
                break;
        }
    }

    private void showBannerAdImpl(Activity activity, FrameLayout container, String code) {
        // Runs when the container already had a banner from this instance. It tears down the
        // previous view before the new one is added.
        if (bannerView != null) {
            bannerView.destroy();
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        // The new view is added with the screen-width size before loading. The container is made
        // visible only when onADReceive fires.
        bannerView = new UnifiedBannerView(activity, code, new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d(String.format("Banner onNoAD，eCode = %d, eMsg = %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // On failure or close, the view is destroyed and the container hidden, but the
                // view stays attached; the next showBannerAdImpl call on this container removes
                // it.
                container.setVisibility(View.GONE);
                bannerView.destroy();
            }

            @Override
            public void onADReceive() {
                WLHLogUtils.d("Banner onADReceive");
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADExposure() {
                WLHLogUtils.d("Banner onADExposure");
            }

            @Override
            public void onADClosed() {
                WLHLogUtils.d("Banner onADClosed");
                container.setVisibility(View.GONE);
                bannerView.destroy();
            }

            @Override
            public void onADClicked() {
                WLHLogUtils.d("Banner onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                WLHLogUtils.d("Banner onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                WLHLogUtils.d("Banner onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                WLHLogUtils.d("Banner onADCloseOverlay");
            }
        });
        container.addView(bannerView, getUnifiedBannerLayoutParams(activity));
        bannerView.loadAD();
    }

    /**
     * @param interCode       广点通 appId 对应的 code
     * @param fullScreenCode  广点通 appId 对应的 code
     * @param wlhInterAdListener
     */
    public static void showInterActionAd(Activity activity, String interCode, String fullScreenCode, WLHInterAdListener wlhInterAdListener) {
        //noinspection ConstantConditions
        int draw = new Random().nextInt(100);
        // A draw from 0 to 99 is compared with the probability scaled to percent. For example, 0.3
        // gives 30.0, so draws 0–29 (30 of 100) pick the normal interstitial. A probability of 0
        // always picks full-screen, and 1.0 always picks normal.
        if (draw < WLHCacheUtils.getSwitchBean().switch_advert_mod1_popup_probability * 100.0) {
            // 普通插屏广告展示
            loadInterActionAd(activity, interCode, wlhInterAdListener);
        } else {
            // 全屏视频插屏广告展示
            loadFullScreenInterActionAd(activity, fullScreenCode, wlhInterAdListener);
        }
    }

    public static void showRewardAd(Activity activity, String rewardCode, String fullScreenCode, String scene, OnWLHRewardVideoListener onRewardVideoListener) {
        // Control type 1 plays full-screen video while the cached count is above zero and reward
        // video once it reaches zero; any other type reverses this. Both flows decrement the count
        // after each reward.
        if (WLHCacheUtils.getSwitchBean().switch_advert_type4_control_type == 1) {
            if (WLHCacheUtils.getRewardCount() > 0) {
                loadFullScreenVideo(activity, fullScreenCode, scene, onRewardVideoListener);
            } else {
                loadRewardVideo(activity, rewardCode, scene, onRewardVideoListener);
            }
        } else {
            if (WLHCacheUtils.getRewardCount() > 0) {
                loadRewardVideo(activity, rewardCode, scene, onRewardVideoListener);
            } else {
                loadFullScreenVideo(activity, fullScreenCode, scene, onRewardVideoListener);
            }
        }
    }

    /**
     * 开屏广告
     *
     * @param activity              调用方存在于活动界面中,因此传入当前可使用的活动
     * @param code                  广点通 appId 对应的 code
     * @param wlhSplashAdListener 开屏广告回调
     * @param skipContainer         开屏跳过按钮容器
     * @param fetchDelay            开屏拉取的时长限制
     * @param container             开屏页容器
     */
    public static void showSplashAd(Activity activity, String code, ViewGroup container, final TextView skipContainer, int fetchDelay, WLHSplashAdListener wlhSplashAdListener) {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                WLHLogUtils.d("onADDismissed");
                wlhSplashAdListener.onDismiss();
                skipContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNoAD(AdError adError) {
                WLHLogUtils.d("onNoAD");
                wlhSplashAdListener.onDismiss();
                skipContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADPresent() {
                WLHLogUtils.d("onADPresent");
            }

            @Override
            public void onADClicked() {
                WLHLogUtils.d("onADClicked");
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onADTick(long l) {
                WLHLogUtils.d("onADTick");
                // l is milliseconds left; for example, 4500 becomes 4.5f, rounds to 5 and shows as
                // the label with 5.
                skipContainer.setText(String.format(SKIP_TEXT, Math.round(l / 1000f)));
            }

            @Override
            public void onADExposure() {
                WLHLogUtils.d("onADExposure");
            }

            @Override
            public void onADLoaded(long l) {
                WLHLogUtils.d("onADLoaded");
            }
        };
        // The skip view is shown before fetching and passed to SplashAD as its skip control.
        // onADDismissed and onNoAD hide it again.
        skipContainer.setVisibility(View.VISIBLE);
        new SplashAD(activity, skipContainer, code, adListener, fetchDelay).fetchAndShowIn(container);
    }

    /**
     * Restarts counting from zero. The earlier timer is cancelled first, so two timers never
     * increment rewardCount at once.
     */
    private static void startRewardCountdown() {
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardCount = 0;
        }
        // Thirty minutes at one tick per second caps rewardCount at about 1800. onFinish does
        // nothing, so counting simply stops.
        rewardTimer = new CountDownTimer(30 * 60 * 1000, 1000) {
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
     * The reward flows pass type 0 on exposure and 100 on click, with the per-load uuid.
     */
    private static void videoStatistics(String uuid, int type) {
        statisticsModel.videoStatistics("1", uuid, type, "");
    }

    /**
     * Four-argument form used by both reward flows; rewardCount arrives as the seconds count
     * converted to text.
     */
    private static void adStatistics(String typeAd, String code, String scene, String rewardCount) {
        statisticsModel.adStatistics("1", typeAd, code, scene, rewardCount);
    }

}
