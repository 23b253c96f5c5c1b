// Stand-in for Tencent GDT's SplashAD (not the real SDK): the splash loads at once, shows a plain
// block in the container, ticks every second and dismisses itself when fetchDelay ms have passed
// (5 s if none is given); a click on the skip view dismisses it earlier. Callbacks come on the main
// thread.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

public class SplashAD {
    private static final long TICK_MS = 1000;

    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private final long showMs;
    private long endAt;
    private boolean dismissed;

    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
        this.showMs = fetchDelay > 0 ? fetchDelay : 5000;
    }

    public void fetchAndShowIn(ViewGroup container) {
        StandInAds.post(() -> {
            AdError error = StandInAds.checkPosId(posId);
            if (error != null) {
                dismissed = true;
                listener.onNoAD(error);
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            container.removeAllViews();
            container.addView(StandInAds.placeholder(activity, "开屏广告"),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (skipView != null) {
                skipView.setOnClickListener(v -> dismiss());
            }
            endAt = SystemClock.uptimeMillis() + showMs;
            listener.onADPresent();
            listener.onADExposure();
            tick();
        });
    }

    private void tick() {
        if (dismissed) {
            return;
        }
        long left = endAt - SystemClock.uptimeMillis();
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        StandInAds.postDelayed(this::tick, Math.min(TICK_MS, left));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        listener.onADDismissed();
    }
}
