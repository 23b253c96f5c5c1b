/*
 * Reacts to two network verification events by showing a captcha pop on the current activity. Both
 * events carry a JsonArray whose first element holds a "key". An image check first asks the server
 * for the image URL with that key and then shows the image pop. An SMS check opens the phone pop
 * directly with the key.
 */
package com.vellalio.wlhsdkself.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.model.WLHVerificationModel;
import com.vellalio.wlhsdkself.business.pop.WLHVerificationImagePop;
import com.vellalio.wlhsdkself.business.pop.WLHVerificationPhonePop;
import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WLHVerificationService extends Service {
    public WLHVerificationService() {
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

            // 图形验证
            case "network_event_code_90001":
                showImageVerification((JsonArray) baseEvent.getData());
                break;

            // 短信验证
            case "network_event_code_90002":
                showPhoneVerification((JsonArray) baseEvent.getData());
                break;
        }
    }

    private void showImageVerification(JsonArray data) {
        // The event data must be a JsonArray whose first element is an object with a string "key";
        // otherwise the cast or the Gson access throws.
        String key = data.get(0).getAsJsonObject().get("key").getAsString();

        // The verification type code is sent with the key, and the image pop is created only after
        // the server returns the imageUrl.
        new WLHVerificationModel().checkInfo("90001", key, new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String code, BaseResponse<JsonArray> response) {
                String imageUrl = response.getData().get(0).getAsJsonObject().get("imageUrl").getAsString();
                // The pop is built on whatever activity is current when the response arrives, and
                // it reuses the same key.
                WLHVerificationImagePop wlhVerificationImagePop = new WLHVerificationImagePop(BaseApplication.getCurrentActivity(), key);
                wlhVerificationImagePop.updateImage(imageUrl);

            }

            @Override
            public void onFailure(String code, BaseResponse<JsonArray> response) {
                // A failure only shows the server message; no pop is created.
                ToastUtils.show(getBaseContext(), response.getMsg());
            }
        });
    }

    private void showPhoneVerification(JsonArray data) {
        String key = data.get(0).getAsJsonObject().get("key").getAsString();

        // No server call is made before the SMS pop; the pop receives only the key.
        new WLHVerificationPhonePop(BaseApplication.getCurrentActivity(), key);

    }
}
