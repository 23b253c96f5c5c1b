/*
 * Shows interstitial ads on a timer and on behaviour events. Binding with a WLHInterAdBean extra
 * loads the switch config and then starts the first countdown. Each finish shows the ad, and its
 * dismissal or error starts the next interval. Behaviour events can show an ad early, at a
 * configured probability, with a cooldown between them. Reward video show and close events pause
 * and resume the interstitial countdown, and each shown ad decrements a cached display count.
 */
package com.vellalio.wlhsdkself.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.vellalio.wlhsdkself.business.WLHConfigSwitchCallbackListener;
import com.vellalio.wlhsdkself.business.WLHInterAdListener;
import com.vellalio.wlhsdkself.business.bean.WLHInterAdBean;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHConfigUtils;
import com.vellalio.wlhsdkself.business.utils.ad.WLHAdUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WLHInterAdService extends Service {

    /**
     * Remaining milliseconds of timeTimer, updated on each one-second tick; startTimer resumes
     * from it.
     */
    private int adCountdown;

    private WLHInterAdBean timeBean;

    private CountDownTimer timeTimer;

    private CountDownTimer behaviorTimer;

    /**
     * Set while an interstitial is on screen, so showAd ignores overlapping requests from the
     * timer or behaviour events.
     */
    private boolean isInteractionAdShow;
    /**
     * True during the behaviour cooldown; it blocks further behaviour-triggered ads until
     * behaviorTimer finishes.
     */
    private boolean isBehaviorShow;

    /**
     * Makes the first countdown use switch_advert_type1_init_popup instead of the interval value.
     */
    private boolean isInteractionAdShowFirst = true;

    public WLHInterAdService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The ad bean arrives as the "bean" extra and is the one every timer-triggered showAd
        // uses. onBind returns null, so binding serves only to start the timers.
        timeBean = (WLHInterAdBean) intent.getSerializableExtra("bean");
        init();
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

        if (timeTimer != null) {
            timeTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        switch (baseEvent.getCode()) {

            case "wlh_event_code_inter_ad_behavior":
                behavior((WLHInterAdBean) baseEvent.getData());
                break;

            case "wlh_event_code_reward_video_show":
                pauseTimer();
                break;

            case "wlh_event_code_reward_video_close":
                startTimer();
                break;
        }
    }
    private void behavior(WLHInterAdBean timeBean) {
        Random random = new Random();
        // nextInt(101) gives 0 to 100, which is compared against the probability scaled to
        // percent. A probability of 0.3 gives 30, so 31 of the 101 possible rolls pass.
        int result = random.nextInt(100 + 1);
        if (result <= WLHCacheUtils.getSwitchBean().switch_advert_type1_tab_show_probability * 100 && !isBehaviorShow) {
            showAd(timeBean);
            // The cooldown starts even if showAd returned early because an interstitial was
            // already showing.
            isBehaviorShow = true;
            startBehaviorCountDown();
        }
    }

    /**
     * 开始行为倒计时
     */
    private void startBehaviorCountDown() {
        if (behaviorTimer != null) {
            behaviorTimer.cancel();
        }

        // The interval is configured in seconds; the ticks only log the remaining time.
        behaviorTimer = new CountDownTimer(WLHCacheUtils.getSwitchBean().switch_advert_type1_tab_show_interval_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                WLHLogUtils.d(millisUntilFinished + "");
            }

            @Override
            public void onFinish() {
                isBehaviorShow = false;
            }
        }.start();
    }

    /**
     * 配置
     */
    private void init() {
        WLHConfigUtils.configSwitch(new WLHConfigSwitchCallbackListener() {
            @Override
            public void onConfigSwitch(String msg) {
                // The countdown starts only after the switch config is loaded, because
                // startTimeCountdown reads its values.
                startTimeCountdown();
            }
        });
    }

    /**
     * 展示
     */
    private void showAd(WLHInterAdBean timeBean) {
        if (isInteractionAdShow) {
            return;
        }

        WLHAdUtils.showInterActionAd(WLHAdUtils.interAdActivity, timeBean, new WLHInterAdListener() {

            @Override
            public void onShow() {
                isInteractionAdShow = true;

                // The count is decremented when the ad is shown, not when it is requested.
                setInterAdCount();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onError() {
                isInteractionAdShow = false;

                // Both error and dismissal restart the cycle with the interval value, since the
                // first-countdown flag is already cleared.
                startTimeCountdown();
            }

            @Override
            public void onDismiss() {
                isInteractionAdShow = false;

                startTimeCountdown();
            }
        });
    }

    /**
     * 开始插屏倒计时
     */
    private void startTimeCountdown() {
        int time;
        if (isInteractionAdShowFirst) {
            time = WLHCacheUtils.getSwitchBean().switch_advert_type1_init_popup * 1000;
            isInteractionAdShowFirst = false;
        } else {
            time = WLHCacheUtils.getSwitchBean().switch_advert_type1_interval_popup * 1000;
        }
        updateTimeCountDown(time);
    }

    /**
     * 暂停计时器
     */
    private void pauseTimer() {
        if (timeTimer != null) {
            timeTimer.cancel();
        }
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        // Resumes from the remaining milliseconds. When that is 0, Android's CountDownTimer
        // finishes immediately, so showAd runs at once.
        updateTimeCountDown(adCountdown);
    }

    /**
     * 更新时间
     *
     * @param timeMillis 倒计时毫秒数
     */
    private void updateTimeCountDown(int timeMillis) {
        if (timeTimer != null) {
            timeTimer.cancel();
        }

        adCountdown = timeMillis;
        timeTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adCountdown = (int) millisUntilFinished;
            }

            @Override
            public void onFinish() {
                adCountdown = 0;

                showAd(timeBean);
            }
        }.start();
    }

    /**
     * 设置插屏广告展示的次数
     */
    private void setInterAdCount() {
        // 插屏广告-展示次数
        WLHCacheUtils.setInterActionAdCount(WLHCacheUtils.getInterActionAdCount() - 1);
    }
}
