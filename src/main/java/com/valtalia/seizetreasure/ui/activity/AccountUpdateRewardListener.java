/*
 * Takes the reward result from the WLH reward-ad flow, parses it into account entries, stores them
 * on the activity and in the cache, and then broadcasts an account-update event.
 */
package com.valtalia.seizetreasure.ui.activity;

import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.WLHRewardAdListener;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

class AccountUpdateRewardListener implements WLHRewardAdListener {
    final ProductDetailsActivity activity;

    AccountUpdateRewardListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward(String result) {
        activity.accountInfos = AccountInfoBean.getBeans(result);
        CacheUtils.setAccountInfoList(activity.accountInfos);
        // The event is posted only after the field and the cache both hold the parsed list, so any
        // handler that reads the cache when it gets this event sees the new accounts.
        EventBus.getDefault().post(new BaseEvent("event_update_account"));
    }
}
