// Stand-in for Tencent GDT's UnifiedInterstitialAD (not the real SDK): loading succeeds at once;
// showing opens, exposes and closes the ad. Every callback comes later on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Interstitial: the ad is received. */
    public void loadAD() {
        load(false);
    }

    /** Full-screen video: the ad is received and its video cached. */
    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean video) {
        StandInAds.post(() -> {
            AdError error = StandInAds.checkPosId(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            shown = false;
            listener.onADReceive();
            if (video) {
                listener.onVideoCached();
            }
        });
    }

    /** A received ad can be shown once. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void show() {
        showOnce();
    }

    public void showFullScreenAD(Activity activity) {
        showOnce();
    }

    private void showOnce() {
        if (!isValid()) {
            return;
        }
        shown = true;
        StandInAds.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
