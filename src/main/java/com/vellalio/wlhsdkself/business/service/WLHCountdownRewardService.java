/*
 * Runs a repeating red packet reward cycle driven by EventBus. A countdown-system event hands in
 * the ad config, the task is fetched from the server, and a service countdown sized from the
 * task's timer starts. When it ends, a red packet pop opens. Opening it draws the reward, either
 * directly or after a rewarded video, and the draw refetches the task, which restarts the service
 * countdown. Closing the pop instead starts a native countdown that reopens the pop. Reward video
 * show and close events pause and resume the countdowns.
 */
package com.vellalio.wlhsdkself.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.pop.WLHRedPacketPop;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHRewardUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WLHCountdownRewardService extends Service {

    /**
     * Counts down to the red packet timed by the server's nextTime; it is started only from
     * startServiceCountdown.
     */
    private CountDownTimer serviceTimer;
    /**
     * Started from the red packet pop's close listener and runs for packetIntervalTime seconds.
     */
    private CountDownTimer nativeTimer;

    /**
     * Remaining milliseconds of each timer, updated on each one-second tick and zeroed on finish.
     * startTimer resumes from these after a reward video, so a resume can repeat up to one second
     * that had already passed.
     */
    private int serviceCount;
    private int nativeCount;

    /**
     * Task parsed from the first element of the last task/info response. actionTask and taskDraw
     * read it, so they depend on a successful taskInfo having run first.
     */
    private WLHTaskBean taskBean;

    /**
     * True only between create and the first service countdown start; it makes updateWidget use
     * the longer of nextTime and packetIntervalTime for the first wait.
     */
    private boolean isFirst;

    private WLHRewardAdConfig wlhRewardAdConfig;

    private WLHRedPacketPop wlhRedPacketPop;

    public WLHCountdownRewardService() {
    }

    /**
     * Entry point from the countdown-system event. It stores the config that every later callback
     * reads and marks the next countdown as the first one before requesting the task.
     */
    public void create(WLHRewardAdConfig wlhRewardAdConfig) {
        this.wlhRewardAdConfig = wlhRewardAdConfig;

        isFirst = true;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }

    /**
     * 动作
     */
    private void actionTask() {

        // When s_shenhe is 1, no pop is shown and no timer is restarted, so the cycle stops here.
        if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
            return;
        }

        // 弹出红包
        wlhRedPacketPop = new WLHRedPacketPop(WLHRewardUtils.rewardActivity, taskBean);
        wlhRedPacketPop.setOnOpenClickListener(new WLHRedPacketPop.OnOpenClickListener() {
            @Override
            public void onOpen() {

                // 开启广告看广告
                if (taskBean.controlSwitch.viewVideo && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1) {
                    WLHAdUtils.showRewardAd(WLHRewardUtils.rewardActivity, wlhRewardAdConfig, new WLHRewardAdRewardCallbackListener() {
                        @Override
                        public void onClose() {
                            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
                            }
                        }

                        @Override
                        public void onFail() {
                            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onFail();
                            }
                        }

                        @Override
                        public void onReward() {
                            // The draw is requested before onReward is forwarded to the caller.
                            // The other callbacks only forward to the caller's listener when one
                            // is set.
                            taskDraw();

                            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
                            }
                        }

                        @Override
                        public void onShow() {
                            if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
                            }
                        }
                    });
                } else {
                    taskDraw();
                }
            }
        });
        wlhRedPacketPop.setOnCloseListener(new WLHRedPacketPop.OnCloseListener() {
            @Override
            public void onClose() {
                // packetIntervalTime is in seconds; for example, 60 gives a 60000 ms native
                // countdown whose finish opens a new pop.
                startNativeCountdown(taskBean.extInfo.packetIntervalTime * 1000);
            }
        });
    }


    /**
     * Resumes the service countdown in preference to the native one. If both remaining counts are
     * 0, nothing is restarted.
     */
    private void startTimer() {
        if (serviceCount > 0) {
            startServiceCountdown(serviceCount);
        } else if (nativeCount > 0) {
            startNativeCountdown(nativeCount);
        }
    }

    private void pauseTimer() {
        if (serviceTimer != null) serviceTimer.cancel();
        if (nativeTimer != null) nativeTimer.cancel();
    }

    /**
     * Cancels both timers so a native countdown cannot also fire actionTask. It also clears
     * isFirst so later task refreshes use nextTime alone.
     */
    private void startServiceCountdown(int timeMillis) {
        if (serviceTimer != null) {
            serviceTimer.cancel();
        }
        if (nativeTimer != null) {
            nativeTimer.cancel();
        }

        this.serviceCount = timeMillis;
        isFirst = false;
        serviceTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                serviceCount = (int) millisUntilFinished;
            }

            @Override
            public void onFinish() {
                serviceCount = 0;
                actionTask();
            }
        }.start();
    }

    private void startNativeCountdown(int timeMillis) {
        if (nativeTimer != null) {
            nativeTimer.cancel();
        }

        this.nativeCount = timeMillis;
        nativeTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                nativeCount = (int) millisUntilFinished;
            }

            @Override
            public void onFinish() {
                nativeCount = 0;
                actionTask();
            }
        }.start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        pauseTimer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        // Data for the countdown-system code must be a WLHRewardAdConfig. The two video codes
        // pause and resume the countdowns while a rewarded video plays.
        switch (baseEvent.getCode()) {

            // 开启服务
            case "wlh_event_code_reward_countdown_system":
                create((WLHRewardAdConfig) baseEvent.getData());
                break;

            // 激励视频展示，暂停计时
            case "wlh_event_code_reward_video_show":
                pauseTimer();
                break;

            // 关闭广告
            case "wlh_event_code_reward_video_close":
                startTimer();
                break;
        }
    }

    /**
     * task/info
     */
    private void taskInfo(String code) {
        WLHTaskModel taskModel = new WLHTaskModel();
        taskModel.taskInfo(code, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                // Only the first element of the returned array is used; replacing taskBean here
                // changes what later draws read.
                taskBean = WLHTaskBean.getBean(response.getData().get(0));
                updateWidget();
            }

            @Override
            public void onFailure(String code, BaseResponse response) {
                ToastUtils.show(WLHRewardUtils.rewardActivity, response.getMsg());
            }
        });
    }

    /**
     * task/draw
     */
    private void taskDraw() {
        WLHTaskModel taskModel = new WLHTaskModel();
        // Draws with the task code and the bonuses' preUuid of the current taskBean.
        taskModel.taskDraw(taskBean.info.taskCode, taskBean.bonuses.preUuid, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                if (wlhRedPacketPop != null) {
                    wlhRedPacketPop.dismiss();
                }

                // Refetching the task restarts the service countdown through updateWidget, now
                // from nextTime because isFirst is already false.
                taskInfo(taskBean.info.taskCode);

                WLHTaskUtils.assetsInfo(wlhRewardAdConfig);

                // The achievement pop is built from the draw response, not from the refreshed
                // task; its double action refreshes assets again.
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(response.getData().get(0));
                WLHAchievePop wlhAchievePop = new WLHAchievePop(WLHRewardUtils.rewardActivity, wlhTaskBean, wlhRewardAdConfig);
                wlhAchievePop.setOnDouListener(new WLHAchievePop.OnDoubleListener() {
                    @Override
                    public void onDouble() {
                        WLHTaskUtils.assetsInfo(wlhRewardAdConfig);
                    }
                });
            }

            @Override
            public void onFailure(String code, BaseResponse response) {
                ToastUtils.show(WLHRewardUtils.rewardActivity, response.getMsg());
            }
        });
    }

    /**
     * 更新倒计时
     */
    private void updateWidget() {
        // Picks the wait in seconds, then converts it to milliseconds. The first run uses the
        // larger value: nextTime 30 and packetIntervalTime 60 give 60000 ms. After that, nextTime
        // 30 gives 30000 ms.
        int time;
        if (isFirst) {
            if (taskBean.timer.nextTime >= taskBean.extInfo.packetIntervalTime) {
                time = taskBean.timer.nextTime;
            } else {
                time = taskBean.extInfo.packetIntervalTime;
            }
        } else {
            time = taskBean.timer.nextTime;
        }
        startServiceCountdown(time * 1000);
    }
}
