// Stand-in for Pangle's TTSplashAd (not the real SDK): a plain view that, once loaded, reports that
// it shows and, when its time is over, that it ended; a click on it skips it. Callbacks come on the
// main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final int INTERACTION_NONE = 0;

    private final View view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = StandInAds.placeholder(context, "开屏广告 · 点击跳过");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> end(true));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    void start(int showMs) {
        StandInAds.post(() -> {
            if (!ended && listener != null) {
                listener.onAdShow(view, INTERACTION_NONE);
            }
        });
        StandInAds.postDelayed(() -> end(false), showMs);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
