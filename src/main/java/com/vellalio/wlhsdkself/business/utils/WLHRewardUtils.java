/*
 * Runs the task-reward flow. taskInfo fetches the task named by the config's task code, then uses
 * the task's controlSwitch flags to choose what to show: a red-packet popup, a rewarded ad, both,
 * or neither before taskDraw claims the reward. taskDraw dismisses any open red-packet popup,
 * notifies the draw listener, refreshes assets through WLHTaskUtils.assetsInfo and shows the
 * achievement popup. The static fields are shared by every call, so a second flow started before a
 * draw finishes replaces the popup reference that taskDraw later dismisses. Nothing runs while the
 * cached switch s_shenhe is 1.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.pop.WLHRedPacketPop;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class WLHRewardUtils {
    /**
     * Holds the activity from the latest startSystemReward call; being static, each call
     * overwrites the previous one.
     */
    public static Activity rewardActivity;

    /**
     * Set only when a fetched task has showPacket; taskDraw dismisses and nulls it after a
     * successful draw. A flow without showPacket leaves any earlier value in place.
     */
    static WLHRedPacketPop wlhRedPacketPop;

    private WLHRewardUtils() {
    }


    /**
     * The activity is stored before the event is posted, so it is already set when subscribers of
     * this event code on the default EventBus receive the config.
     */
    public static void startSystemReward(Activity activity, WLHRewardAdConfig wlhRewardAdConfig) {
        rewardActivity = activity;
        BaseEvent baseEvent = new BaseEvent("wlh_event_code_reward_countdown_system");
        baseEvent.setData(wlhRewardAdConfig);
        EventBus.getDefault().post(baseEvent);
    }


    /**
     * 查询任务并领取红包奖励（审核模式下不执行）
     *
     * @param activity
     * @param wlhRewardAdConfig
     */
    public static void achieveRedPacket(Activity activity, WLHRewardAdConfig wlhRewardAdConfig) {
        // Passes null for both listeners; taskDraw checks the draw listener for null, and the
        // dismiss listener is handed to the achievement popup as given.
        taskInfo(activity, wlhRewardAdConfig, null, null);
    }

    public static void achieveRedPacket(Activity activity, WLHRewardAdConfig wlhRewardAdConfig, WLHTaskDrawCallbackListener wlhTaskDrawCallbackListener, PopupWindow.OnDismissListener onDismissListener) {
        taskInfo(activity, wlhRewardAdConfig, wlhTaskDrawCallbackListener, onDismissListener);
    }

    private static void taskInfo(Activity activity, WLHRewardAdConfig wlhRewardAdConfig, WLHTaskDrawCallbackListener wlhTaskDrawCallbackListener, PopupWindow.OnDismissListener onDismissListener) {

        // Returns before any request when s_shenhe is 1, so in that case no toast, popup, ad or
        // listener call happens.
        if (WLHCacheUtils.getSwitchBean().s_shenhe == 1) {
            return;
        }

        // Only the first element of the response array is read as the task, so an empty array
        // makes get(0) throw.
        new WLHTaskModel().taskInfo(wlhRewardAdConfig.getTaskCode(), new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                // A failed query only shows a toast; neither the draw listener nor the config's ad
                // listener is called.
                ToastUtils.show(activity, baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                // showPacket decides whether the red-packet popup comes first. Both branches then
                // apply the same rule: play an ad only when viewVideo is true and
                // switch_advert_type4 equals 1, otherwise draw directly.
                if (wlhTaskBean.controlSwitch.showPacket) {
                    // Kept in the static field so taskDraw, reached later through the popup and ad
                    // callbacks, can dismiss it.
                    wlhRedPacketPop = new WLHRedPacketPop(activity, wlhTaskBean);
                    wlhRedPacketPop.setOnOpenClickListener(new WLHRedPacketPop.OnOpenClickListener() {
                        @Override
                        public void onOpen() {
                            //需要展示看广告，并且广告端口开启
                            if (wlhTaskBean.controlSwitch.viewVideo && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1) {
                                // The draw is requested only from onReward, so a failed or closed
                                // ad claims nothing. Each callback is forwarded to the config's
                                // own listener when one is set.
                                WLHAdUtils.showRewardAd(activity, wlhRewardAdConfig, new WLHRewardAdRewardCallbackListener() {
                                    @Override
                                    public void onShow() {
                                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                            wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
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
                                        // The draw request is started before the config listener's
                                        // onReward is called.
                                        taskDraw(activity, wlhTaskBean, wlhRewardAdConfig, wlhTaskDrawCallbackListener, onDismissListener);
                                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                            wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
                                        }
                                    }

                                    @Override
                                    public void onClose() {
                                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                            wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
                                        }
                                    }
                                });
                            } else {
                                taskDraw(activity, wlhTaskBean, wlhRewardAdConfig, wlhTaskDrawCallbackListener, onDismissListener);
                            }
                        }
                    });
                } else {
                    //需要展示看广告，并且广告端口开启
                    if (wlhTaskBean.controlSwitch.viewVideo && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1) {
                        // Same forwarding as the popup branch, but the ad starts at once because
                        // no popup is shown.
                        WLHAdUtils.showRewardAd(activity, wlhRewardAdConfig, new WLHRewardAdRewardCallbackListener() {
                            @Override
                            public void onShow() {
                                if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                    wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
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
                                taskDraw(activity, wlhTaskBean, wlhRewardAdConfig, wlhTaskDrawCallbackListener, onDismissListener);
                                if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                    wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
                                }
                            }

                            @Override
                            public void onClose() {
                                if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) {
                                    wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
                                }
                            }
                        });
                    } else {
                        taskDraw(activity, wlhTaskBean, wlhRewardAdConfig, wlhTaskDrawCallbackListener, onDismissListener);
                    }
                }
            }
        });
    }

    /**
     * Package-private, so other classes in this package can claim a task that has already been
     * fetched. It draws with the bean's info.taskCode and bonuses.preUuid, not the config's task
     * code.
     */
    static void taskDraw(Activity activity, WLHTaskBean wlhTaskBean, WLHRewardAdConfig wlhRewardAdConfig, WLHTaskDrawCallbackListener wlhTaskDrawCallbackListener, PopupWindow.OnDismissListener onDismissListener) {

        new WLHTaskModel().taskDraw(wlhTaskBean.info.taskCode, wlhTaskBean.bonuses.preUuid, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                // On failure the red-packet popup stays open and no listener is called.
                ToastUtils.show(activity, baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                // Dismissed only after the draw succeeds; clearing the field stops a later draw
                // from dismissing the same popup again.
                if (wlhRedPacketPop != null) {
                    wlhRedPacketPop.dismiss();
                    wlhRedPacketPop = null;
                }

                if (wlhTaskDrawCallbackListener != null) {
                    wlhTaskDrawCallbackListener.onTaskDrawSuccess();
                }

                // Starts an asynchronous asset query whose result reaches the config's reward
                // listener through WLHTaskUtils, independent of the popup shown next.
                WLHTaskUtils.assetsInfo(wlhRewardAdConfig);

                // This local shadows the fetched task, so the achievement popup shows the first
                // element of the draw response rather than the queried task.
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                WLHAchievePop wlhAchievePop = new WLHAchievePop(activity, wlhTaskBean, wlhRewardAdConfig);
                wlhAchievePop.setOnDouListener(new WLHAchievePop.OnDoubleListener() {
                    @Override
                    public void onDouble() {
                        // After a double claim, assets are queried again so the reward listener
                        // receives fresh values.
                        WLHTaskUtils.assetsInfo(wlhRewardAdConfig);
                    }
                });
                // The caller's dismiss listener goes on the achievement popup, not on the
                // red-packet popup.
                wlhAchievePop.setOnDismissListener(onDismissListener);
            }
        });
    }
}
