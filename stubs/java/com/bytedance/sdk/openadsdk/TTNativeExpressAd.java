// Stand-in for Pangle's TTNativeExpressAd (not the real SDK): render() reports render success with
// a plain view (and, for a banner or feed ad, that it shows); an interstitial, once shown, reports
// show and then dismiss. Callbacks come on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    /** The interaction type reported with each event: the stand-in ads open nothing. */
    private static final int INTERACTION_NONE = 0;

    private final Context context;
    private final AdSlot slot;
    private final boolean interaction;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot, boolean interaction) {
        this.context = context;
        this.slot = slot;
        this.interaction = interaction;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        StandInAds.post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            view = StandInAds.placeholder(context, interaction ? "插屏广告" : "广告");
            int width = slot.expressWidth > 0 ? Math.round(slot.expressWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = slot.expressHeight > 0 ? Math.round(slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            if (listener == null) {
                return;
            }
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            if (!interaction) {
                listener.onAdShow(view, INTERACTION_NONE);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        StandInAds.post(() -> {
            if (view == null || listener == null) {
                return;
            }
            listener.onAdShow(view, INTERACTION_NONE);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }
}
