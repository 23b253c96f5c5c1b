/*
 * Registers lifecycle callbacks in onCreate: every resume replaces the weak reference to the
 * current activity, and destroying that same activity clears it, so getCurrentActivity gives the
 * latest resumed screen or null. Both fields are static and are written by these callbacks on the
 * main thread.
 */
package com.vellalio.wlhsdkself.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 功能描述:Application基类。保存Application实例，并记录当前(最近一次resume的)Activity。
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;
    /**
     * Weak, so holding it does not keep a finished activity in memory; get() may return null after
     * collection.
     */
    private static WeakReference<Activity> currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the recorded activity clears it: if A opens B and A is destroyed later, B
                // stays current.
                if (getCurrentActivity() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * Null until this application's onCreate has run.
     */
    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    /**
     * @return the activity resumed last, or null when none is alive
     */
    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
