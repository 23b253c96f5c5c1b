/*
 * Single reward event that carries a countdown value as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHRewardAdListener {

    void onReward(String countdown);

}
