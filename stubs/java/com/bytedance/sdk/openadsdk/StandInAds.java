// Shared helper of the Pangle (ByteDance) stand-ins (not the real SDK): the main-thread handler that
// every stand-in ad reports through, the check that an ad can be had, and the plain view an ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class StandInAds {
    /** Ad callbacks come later on the main thread, never inside the call that loads or shows. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static void postDelayed(Runnable callback, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMs);
    }

    static final int ERROR_NO_CODE_ID = -2;
    static final int ERROR_NOT_LOADED = -3;

    private StandInAds() {
    }

    /** An ad needs a slot id; without one there is no ad to load. */
    static boolean hasCodeId(AdSlot slot) {
        return slot != null && slot.codeId != null && !slot.codeId.trim().isEmpty();
    }

    /** A plain labelled block that stands where the ad would be. */
    static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#3E2723"));
        view.setBackgroundColor(Color.parseColor("#FFE0B2"));
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
