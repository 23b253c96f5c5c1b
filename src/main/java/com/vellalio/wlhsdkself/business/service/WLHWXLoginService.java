/*
 * Runs as an unbound background service that listens on the default EventBus for the WeChat login
 * event and exchanges the carried code for user data. It receives events only between onCreate and
 * onDestroy, because it registers and unregisters there. When the event arrives, loginByWX sends
 * the code through WLHAccountModel and handles the result asynchronously. On success, the first
 * element of the response array is parsed into a WLHUserInfoBean and cached, and its raw JSON is
 * handed to the account listener. On failure the message is only logged.
 */
package com.vellalio.wlhsdkself.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.bean.WLHUserInfoBean;
import com.vellalio.wlhsdkself.business.model.WLHAccountModel;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WLHWXLoginService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only works while started.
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
        // Unregistering pairs with the register call in onCreate; without it the default bus would
        // keep the destroyed service and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void loginByWX(String code) {
        WLHAccountModel accountModel = new WLHAccountModel();
        accountModel.loginForWX(code, new BaseCallback<JsonArray>() {
            @Override
            public void onFailure(String method, BaseResponse response) {
                WLHLogUtils.d(response.getMsg());

            }

            @Override
            public void onSuccess(String method, BaseResponse<JsonArray> response) {
                // The response data is a JSON array whose first element holds the user record;
                // that same element is cached as a bean and passed on as a string.
                WLHUserInfoBean userInfoBean = WLHUserInfoBean.getBean(response.getData().get(0));
                WLHCacheUtils.setUserInfoBean(userInfoBean);
                WLHAccountUtils.wlhAccountUserInfoCallbackListener.onUserInfoChangeSuccess(response.getData().get(0).toString());

            }
        });
    }

    /**
     * MAIN mode delivers the event on the Android main thread, so the login request starts from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getCode()) {
            // Only this code is handled; its data is cast to String and used as the WeChat code,
            // and any other code is ignored.
            case "wlh_event_code_wx_login":
                loginByWX((String) event.getData());
                break;
            default:
                break;
        }
    }


}
