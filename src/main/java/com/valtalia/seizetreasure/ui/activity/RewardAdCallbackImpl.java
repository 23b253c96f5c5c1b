/*
 * Reward-ad lifecycle callback placed in the reward config. All four hooks (show, reward, close
 * and fail) do nothing, so none of them touches the activity.
 */
package com.valtalia.seizetreasure.ui.activity;

import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;

class RewardAdCallbackImpl implements WLHRewardAdRewardCallbackListener {
    final ProductDetailsActivity activity;

    RewardAdCallbackImpl(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onFail() {
    }
}
