package com.vellalio.wlhsdkself.business.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.vellalio.wlhsdkself.common.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the app's activities and posts "wlh_event_code_app_stop" when the last started one stops (the
 * app goes to the background) and "wlh_event_code_app_resume" when one starts again (WLHSplashAdService
 * waits for both).
 */
public class WLHAppStateService extends Service {

    /**
     * Activities started and not yet stopped. The service starts after the first screen, so the count
     * may be one short at first: it never goes below 0, and a stop that reaches 0 posts app_stop
     * (WLHSplashAdService checks the process state itself).
     */
    private int startedCount;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                EventBus.getDefault().post(new BaseEvent("wlh_event_code_app_resume"));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount = Math.max(0, startedCount - 1);
            if (startedCount == 0) {
                EventBus.getDefault().post(new BaseEvent("wlh_event_code_app_stop"));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        super.onDestroy();
    }
}
