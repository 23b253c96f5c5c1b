/*
 * A countdown widget for one server task that lets a click claim the task's bonus once the
 * countdown has run out. create stores the ad config and fetches the task. On success, the first
 * item of the response becomes taskBean, and updateWidget sets the visibility, loads the icon and
 * restarts the timer. A click at zero goes through a red-packet pop, a rewarded ad, both or
 * neither, as the task's controlSwitch and the global switches decide, and each path ends in
 * taskDraw. taskDraw claims the bonus, then fetches the task again, so the countdown restarts from
 * the server's next time.
 */
package com.vellalio.wlhsdkself.business.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.R;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHTaskBean;
import com.vellalio.wlhsdkself.business.config.WLHRewardAdConfig;
import com.vellalio.wlhsdkself.business.model.WLHTaskModel;
import com.vellalio.wlhsdkself.business.pop.WLHAchievePop;
import com.vellalio.wlhsdkself.business.pop.WLHRedPacketPop;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHTaskUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.utils.CommonUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.common.utils.glide.GlideUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

public class WLHCountdownView extends RelativeLayout implements View.OnClickListener {
    /**
     * All three constructors end in init, so the layout and the click handling exist however the
     * view is created.
     */
    public WLHCountdownView(Context context) {
        super(context);
        init(context,null);
    }

    public WLHCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public WLHCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private WLHStrokeTextView mTvText;
    private ImageView mIvImage;

    /**
     * Inflates the layout with this view as its parent and makes the view its own click listener.
     */
    private void init(Context context,AttributeSet attrs){
        View view = View.inflate(context, R.layout.wlh_view_countdown, this);
        mIvImage = view.findViewById(R.id.wlh_iv_view_countdown_image);
        mTvText = view.findViewById(R.id.wlh_tv_view_countdown_text);

        setOnClickListener(this);
    }

    /**
     * The latest task from the server. It stays null until the first taskInfo succeeds, and
     * onClick checks for that.
     */
    WLHTaskBean taskBean;
    WLHRewardAdConfig wlhRewardAdConfig;
    /**
     * Kept so that a successful taskDraw can dismiss the pop it opened.
     */
    private WLHRedPacketPop wlhRedPacketPop;

    /**
     * Leaves isGone unchanged, false unless set earlier, so a hidden widget uses INVISIBLE.
     */
    public void create(WLHRewardAdConfig wlhRewardAdConfig){
        this.wlhRewardAdConfig = wlhRewardAdConfig;

        taskInfo(wlhRewardAdConfig.getTaskCode());
    }
    public void create(WLHRewardAdConfig wlhRewardAdConfig, boolean isGone){
        this.wlhRewardAdConfig = wlhRewardAdConfig;
        this.isGone = isGone;
        taskInfo(wlhRewardAdConfig.getTaskCode());
    }

    /**
     * Only the first element of the returned array is used. A failure toasts the server message
     * and leaves taskBean and the timer as they were.
     */
    private void taskInfo(String taskCode){
        new WLHTaskModel().taskInfo(taskCode, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String traceCode, BaseResponse baseResponse) {
                ToastUtils.show(getContext(),baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String traceCode, BaseResponse<JsonArray> baseResponse) {
                taskBean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                updateWidget();
            }
        });
    }

    /**
     * Seconds left on the countdown; onClick allows a claim only when this is 0.
     */
    private int count;//倒计时时间
    private CountDownTimer countDownTimer;
    /**
     * Chooses GONE, which frees the layout space, over INVISIBLE when the widget is hidden.
     */
    private boolean isGone;

    private void updateWidget() {
        // When s_shenhe is 1 the widget is hidden whatever the task says; otherwise
        // controlSwitch.show decides. The icon and countdown below still load while hidden.
        if (WLHCacheUtils.getSwitchBean().s_shenhe==1){
            if (isGone){
                setVisibility(GONE);
            }else {
                setVisibility(INVISIBLE);
            }
        }else {
            if (taskBean.controlSwitch.show){
                setVisibility(VISIBLE);
            }else {
                if (isGone){
                    setVisibility(GONE);
                }else {
                    setVisibility(INVISIBLE);
                }
            }
        }
        GlideUtils.setNetBitmap(getContext(),taskBean.extInfo.iconUrl,mIvImage);
        startCountdown();
    }

    private void startCountdown(){
        // Cancelled first, so a refresh after taskDraw does not leave two timers decrementing
        // count.
        if (countDownTimer!=null) countDownTimer.cancel();
        count = taskBean.timer.nextTime;
        // Example: nextTime 60 sets a 60000 ms timer that ticks every 1000 ms, each tick lowering
        // count and redrawing it. onFinish forces count to 0 whatever the ticks left it at. A
        // nextTime of 0 finishes at once and leaves the widget claimable.
        countDownTimer = new CountDownTimer(taskBean.timer.nextTime*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                count--;
                mTvText.setText(CommonUtils.getTimerString(count));
            }

            @Override
            public void onFinish() {
                count = 0;
                mTvText.setText("");
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Clicks before the task arrives or before the countdown ends do nothing.
        if (taskBean != null && count == 0){
            // The red packet takes priority; the ad-only and direct-claim paths below run only
            // when showPacket is false.
            WLHTaskBean.ControlSwitchBean controlSwitchBean = taskBean.controlSwitch;
            if (controlSwitchBean.showPacket){
                wlhRedPacketPop = new WLHRedPacketPop((Activity)getContext(),taskBean);
                wlhRedPacketPop.setOnOpenClickListener(new WLHRedPacketPop.OnOpenClickListener() {
                    @Override
                    public void onOpen() {
                        // Inside the packet, a video is required only if the task wants one and
                        // the global ad switch is 1; otherwise opening the packet claims the bonus
                        // directly.
                        if (taskBean.controlSwitch.viewVideo && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1){
                            // Only onReward claims the bonus; close, fail and show are just passed
                            // on to the config's listener, if one is set.
                            WLHAdUtils.showRewardAd((Activity)getContext(), wlhRewardAdConfig, new WLHRewardAdRewardCallbackListener() {
                                @Override
                                public void onClose() {
                                    if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
                                }

                                @Override
                                public void onFail() {
                                    if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onFail();
                                }

                                @Override
                                public void onReward() {
                                    taskDraw();
                                    if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
                                }

                                @Override
                                public void onShow() {
                                    if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
                                }
                            });
                        }else {
                            taskDraw();
                        }
                    }
                });
                // Stops here, so the claim happens through the packet's open click and not on this
                // click.
                return;
            }
            // No packet: with the task's video flag and the global ad switch both on, the bonus is
            // claimed only after the ad rewards.
            if (controlSwitchBean.viewVideo && WLHCacheUtils.getSwitchBean().switch_advert_type4 == 1){
                WLHAdUtils.showRewardAd((Activity)getContext(), wlhRewardAdConfig, new WLHRewardAdRewardCallbackListener() {
                    @Override
                    public void onClose() {
                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onClose();
                    }

                    @Override
                    public void onFail() {
                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onFail();
                    }

                    @Override
                    public void onReward() {
                        taskDraw();
                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onReward();
                    }

                    @Override
                    public void onShow() {
                        if (wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener() != null) wlhRewardAdConfig.getWlhRewardAdRewardCallbackListener().onShow();
                    }
                });
                return;
            }
            // Neither a packet nor a video is required, so the bonus is claimed at once.
            taskDraw();
        }
    }
    /**
     * 领取奖励
     */
    final void taskDraw(){
        WLHTaskModel taskModel = new WLHTaskModel();
        taskModel.taskDraw(taskBean.info.taskCode,taskBean.bonuses.preUuid, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String traceCode, BaseResponse baseResponse) {
                ToastUtils.show(getContext(),baseResponse.getMsg());
            }

            @Override
            public void onSuccess(String traceCode, BaseResponse<JsonArray> baseResponse) {
                if (wlhRedPacketPop!=null) wlhRedPacketPop.dismiss();

                taskInfo(taskBean.info.taskCode);

                WLHTaskUtils.assetsInfo(wlhRewardAdConfig);

                WLHTaskBean bean = WLHTaskBean.getBean(baseResponse.getData().get(0));
                new WLHAchievePop((Activity)getContext(), bean, wlhRewardAdConfig).setOnDouListener(new WLHAchievePop.OnDoubleListener() {
                    @Override
                    public void onDouble() {
                        WLHTaskUtils.assetsInfo(wlhRewardAdConfig);
                    }
                });
            }
        });
    }
}
