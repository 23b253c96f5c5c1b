package com.valtalia.seizetreasure.base;

import android.app.Application;
import android.content.Context;

import com.vellalio.wlhsdkself.common.base.BaseApplication;

/**
 * The app's Application; the SDK's BaseApplication keeps the instance.
 */
public class CustomBaseApplication extends BaseApplication {

    public static Application getAppInstance() {
        return getBaseApplication();
    }

    public static Context getAppContext() {
        return getBaseApplication();
    }
}
