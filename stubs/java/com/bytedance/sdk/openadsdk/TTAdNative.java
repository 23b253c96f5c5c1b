// Stand-in for Pangle's TTAdNative (not the real SDK): every load with a slot id succeeds at once
// and reports on the main thread (a full-screen video is loaded, then cached); a load without a
// slot id reports onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here that only TTAdManager builds; in Pangle's SDK TTAdNative is an interface.
 */
public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, true);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, boolean interaction) {
        StandInAds.post(() -> {
            if (!StandInAds.hasCodeId(slot)) {
                listener.onError(StandInAds.ERROR_NO_CODE_ID, "no ad slot id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot, interaction));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAds.post(() -> {
            if (!StandInAds.hasCodeId(slot)) {
                listener.onError(StandInAds.ERROR_NO_CODE_ID, "no ad slot id");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAds.post(() -> {
            if (!StandInAds.hasCodeId(slot)) {
                listener.onError(StandInAds.ERROR_NO_CODE_ID, "no ad slot id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    /** The splash shows for timeout ms (3 s if none is given), then reports that its time is over. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        StandInAds.post(() -> {
            if (!StandInAds.hasCodeId(slot)) {
                listener.onError(StandInAds.ERROR_NO_CODE_ID, "no ad slot id");
                return;
            }
            TTSplashAd ad = new TTSplashAd(context);
            listener.onSplashAdLoad(ad);
            // In the SDK, timeout bounds the wait for the load, and onTimeout reports that it ran
            // out. Here it sets how long the splash stays, and onTimeout is never called.
            ad.start(timeout > 0 ? timeout : 3000);
        });
    }
}
