/*
 * Four reward ad events without arguments: show, reward, close and failure.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHRewardAdRewardCallbackListener {

    void onShow();

    void onReward();

    void onClose();

    void onFail();
}
