/*
 * Single callback that fires when the splash ad is dismissed.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHSplashAdListener {

    void onDismiss();
}
