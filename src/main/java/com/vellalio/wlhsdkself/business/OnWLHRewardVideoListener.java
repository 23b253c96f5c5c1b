package com.vellalio.wlhsdkself.business;

import android.app.Activity;

public interface OnWLHRewardVideoListener {

    void onShow();

    //视频播放过程中跳过
    void onSkip(Activity activity);

    //在这里给予视频奖励
    void onReward(Activity activity, String rewardString,String movieAllTime);

    //关闭视频弹窗
    void onClose();

    /**
     * A failure passes the activity, a string code and a message.
     */
    void onFail(Activity activity, String code,String message);

}
