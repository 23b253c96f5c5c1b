/*
 * Relaunches the splash screen when the app returns after staying in the background long enough.
 * An app-stop event starts a countdown of the configured splash interval, but only when the
 * process is no longer in the foreground; the countdown's finish marks a splash as due. The next
 * app-resume event launches WLHSplashActivity if a splash is due and the app was inactive, then
 * cancels the countdown and clears the flag.
 */
package com.vellalio.wlhsdkself.business.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.vellalio.wlhsdkself.business.ui.WLHSplashActivity;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WLHSplashAdService extends Service {

    private CountDownTimer countDownTimer;

    /**
     * False until the first resume, and again after each stop that finds the app in the
     * background. A resume launches the splash only on the change from false to true.
     */
    private boolean isActive;
    /**
     * Set only when the countdown finishes, meaning the app stayed away for at least the interval.
     */
    private boolean isSplashShow;

    public WLHSplashAdService() {

    }

    /**
     * Foreground means a running process named like this package with IMPORTANCE_FOREGROUND; a
     * null process list counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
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

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        switch (baseEvent.getCode()) {

            case "wlh_event_code_app_resume":
                if (!isActive) {

                    isActive = true;

                    if (isSplashShow) {
                        // 返回前台
                        Intent intent = new Intent(getBaseContext(), WLHSplashActivity.class);
                        // service中启动activity要新建任务
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }

                // Cleared on every resume, so a due splash is shown at most once per return. The
                // countdown of a shorter stay stops here; the next stop starts it again.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                isSplashShow = false;
                break;

            case "wlh_event_code_app_stop":
                // Stop events that arrive while the process still reports foreground importance
                // are ignored, so no countdown starts for them.
                if (!isAppOnForeground()) {
                    isActive = false;

                    // 开始开屏广告倒计时
                    startSplashCountDown();
                }
                break;
        }
    }

    /**
     * 开屏倒计时
     */
    private void startSplashCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The interval is configured in seconds, so 30 gives 30000 ms. The ticks do nothing; only
        // the finish matters.
        countDownTimer = new CountDownTimer(WLHCacheUtils.getSwitchBean().switch_advert_type2_splash_interval_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isSplashShow = true;
            }
        }.start();
    }
}
