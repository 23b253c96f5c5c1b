/*
 * Four ad events without arguments: show, dismiss, click and error.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHInterAdListener {

    void onShow();

    void onDismiss();

    void onClick();

    void onError();
}
