/*
 * Wraps the task and account requests of WLHTaskModel and WLHAccountModel. The String-based
 * taskInfo, taskDraw and taskDouble pass either the failure message or the first element of the
 * response array, as JSON text, to an OnCallBackListener. The Activity-based taskInfo fetches a
 * task, claims it with its preUuid, refreshes assets, shows the achievement popup, and then
 * notifies an optional draw listener. assetsInfo posts an asset-update event and hands the asset
 * JSON to the config's reward listener.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vellalio.wlhsdkself.business.OnCallBackListener;
import com.vellalio.wlhsdkself.business.WLHTaskDrawCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHAccountModel;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.ui.WLHTaskActivity;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import org.greenrobot.eventbus.EventBus;

public class WLHTaskUtils {

    private WLHTaskUtils() {
    }

    /**
     * 查询账户资产
     */
    public static void assetsInfo(WLHRewardAdConfig wlhRewardAdConfig) {
        // Requests the accounts named by the config's account codes.
        new WLHAccountModel().assetsInfo(wlhRewardAdConfig.getAccountCodes(), new BaseCallback<JsonElement>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                // A failure is only logged; the reward listener is not called.
                WLHLogUtils.d(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonElement> baseResponse) {
                //发送事件，广播资产更新
                EventBus.getDefault().post(new BaseEvent("wlh_event_code_assets_update"));
                // Called after the event is posted and without a null check, so the config must
                // carry a reward listener. The whole data element is passed as its JSON text.
                wlhRewardAdConfig.getWlhRewardAdListener().onReward(baseResponse.getData().toString());
            }
        });
    }

    /**
     * 跳转页面
     */
    public static void taskActivity(Context context) {
        context.startActivity(new Intent(context, WLHTaskActivity.class));
    }


    /**
     * 查询任务信息
     */
    public static void taskInfo(String taskCode, OnCallBackListener onCallBackListener) {
        // An empty response array makes get(0) throw before the listener is reached; the same
        // holds for taskDraw and taskDouble below.
        new WLHTaskModel().taskInfo(taskCode, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                onCallBackListener.onFailure(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                onCallBackListener.onSuccess(baseResponse.getData().get(0).toString());
            }
        });
    }

    /**
     * preUuid is the value that the Activity-based flow takes from the fetched task's bonuses.
     */
    public static void taskDraw(String taskCode, String preUuid, OnCallBackListener onCallBackListener) {
        new WLHTaskModel().taskDraw(taskCode, preUuid, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                onCallBackListener.onFailure(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                onCallBackListener.onSuccess(baseResponse.getData().get(0).toString());
            }
        });
    }

    /**
     * 领取奖励成功弹窗
     */
    private static void showAchieve(Activity activity, WLHTaskBean wlhTaskBean, WLHRewardAdConfig wlhRewardAdConfig) {
        // Unlike the popup in WLHRewardUtils.taskDraw, no dismiss listener is attached here.
        WLHAchievePop wlhAchievePop = new WLHAchievePop(activity, wlhTaskBean, wlhRewardAdConfig);
        wlhAchievePop.setOnDouListener(new WLHAchievePop.OnDoubleListener() {
            @Override
            public void onDouble() {
                // After a double claim, assets are queried again so the reward listener receives
                // the new values.
                assetsInfo(wlhRewardAdConfig);
            }
        });
    }


    /**
     * 查询任务信息后领取奖励
     *
     * @param activity
     * @param wlhRewardAdConfig
     */
    public static void taskInfo(Activity activity, WLHRewardAdConfig wlhRewardAdConfig) {
        // Passes no draw listener; taskDraw checks it for null.
        taskInfo(activity, wlhRewardAdConfig, null);
    }

    public static void taskInfo(Activity activity, WLHRewardAdConfig wlhRewardAdConfig, WLHTaskDrawCallbackListener wlhTaskDrawCallbackListener) {
        // Only the first task in the response is used, and its bonuses.preUuid is the value sent
        // with the draw.
        new WLHTaskModel().taskInfo(wlhRewardAdConfig.getTaskCode(), new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                ToastUtils.show(activity, baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                taskDraw(activity, wlhTaskBean.bonuses.preUuid, wlhRewardAdConfig, wlhTaskDrawCallbackListener);
            }
        });
    }

    /**
     * 领取奖励并弹出成功弹窗
     *
     * @param activity
     * @param preUuid
     */
    private static void taskDraw(Activity activity, String preUuid, WLHRewardAdConfig wlhRewardAdConfig, WLHTaskDrawCallbackListener wlhTaskDrawCallbackListener) {

        // Sends the config's task code together with the preUuid from the query, whereas
        // WLHRewardUtils.taskDraw uses the bean's info.taskCode.
        new WLHTaskModel().taskDraw(wlhRewardAdConfig.getTaskCode(), preUuid, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                ToastUtils.show(activity, baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                // The asset query starts first, the popup is built from the draw response's first
                // element, and the draw listener runs last.
                assetsInfo(wlhRewardAdConfig);
                WLHTaskBean wlhTaskBean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                showAchieve(activity, wlhTaskBean, wlhRewardAdConfig);
                if (wlhTaskDrawCallbackListener != null) {
                    wlhTaskDrawCallbackListener.onTaskDrawSuccess();
                }
            }
        });
    }

    /**
     * 二次领取奖励
     *
     * @param taskCode
     * @param onCallBackListener
     */
    public static void taskDouble(String taskCode, OnCallBackListener onCallBackListener) {
        // Requests a second claim for taskCode; unlike taskDraw, no preUuid is sent.
        new WLHTaskModel().taskDouble(taskCode, new BaseCallback<JsonArray>() {

            @Override
            public void onFailure(String msg, BaseResponse baseResponse) {
                onCallBackListener.onFailure(baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String msg, BaseResponse<JsonArray> baseResponse) {
                onCallBackListener.onSuccess(baseResponse.getData().get(0).toString());
            }
        });
    }
}
