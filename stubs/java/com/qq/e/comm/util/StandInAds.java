// Shared helper of the Tencent GDT stand-ins (not the real SDK): the main-thread handler that every
// stand-in ad reports through, the check that an ad can be had, and the plain view an ad shows.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;

public final class StandInAds {
    /** Ad callbacks come later on the main thread, never inside the call that loads or shows. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void postDelayed(Runnable callback, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMs);
    }

    private StandInAds() {
    }

    /** An ad needs the SDK initialised with an app id and a slot id; without them there is none. */
    public static AdError checkPosId(String posId) {
        String appId = GDTADManager.getInstance().getAppId();
        if (appId == null || appId.isEmpty()) {
            return new AdError(-1, "GDTADManager not initialised with an app id");
        }
        if (posId == null || posId.trim().isEmpty()) {
            return new AdError(-2, "no ad slot id");
        }
        return null;
    }

    /** A plain labelled block that stands where the ad would be. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#37474F"));
        view.setBackgroundColor(Color.parseColor("#CFD8DC"));
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setMinHeight(Math.round(48 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
