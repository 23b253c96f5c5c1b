// Stand-in for Pangle's TTFullScreenVideoAd (not the real SDK): showing plays the "video" through
// on the main thread: show, complete, close; or, when a test has set skipNext, the user skips it:
// show, skipped, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /** 0: a plain video (no playable part). */
    private static final int TYPE_VIDEO = 0;

    /** Only test code sets this: the next video shown is skipped by the user (then it is cleared). */
    public static volatile boolean skipNext = false;

    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public int getFullVideoAdType() {
        return TYPE_VIDEO;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        if (shown) {
            return;
        }
        shown = true;
        boolean skip = skipNext;
        skipNext = false;
        StandInAds.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            if (skip) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
            }
            listener.onAdClose();
        });
    }
}
