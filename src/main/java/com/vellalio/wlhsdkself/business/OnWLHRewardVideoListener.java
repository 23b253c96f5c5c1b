package com.vellalio.wlhsdkself.business;

import android.app.Activity;

public interface OnWLHRewardVideoListener {

    void onShow();

    //视频播放过程中跳过
    void onSkip(Activity activity);

    //在这里给予视频奖励
    void onReward(Activity activity, String channel,String adCode);

    //关闭视频弹窗
    void onClose();

    /**
     * A failure passes the activity, the ad code and the ad scene.
     */
    void onFail(Activity activity, String adCode,String scene);

}
