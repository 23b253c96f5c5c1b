// Stand-in for Pangle's TTAdSdk (not the real SDK): init keeps one TTAdManager for the app id given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            throw new IllegalArgumentException("TTAdSdk.init needs a TTAdConfig with an app id");
        }
        adManager = new TTAdManager(context.getApplicationContext());
        return adManager;
    }

    public static synchronized TTAdManager getAdManager() {
        if (adManager == null) {
            throw new IllegalStateException("TTAdSdk.init has not been called");
        }
        return adManager;
    }
}
