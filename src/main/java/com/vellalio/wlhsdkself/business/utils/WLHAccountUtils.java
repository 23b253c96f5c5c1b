/*
 * Drives account flows against the server and the WeChat SDK. init must run first: it stores the
 * base URL and server version code, creates the map of pending login listeners and registers the
 * app id with the WeChat API, registering again whenever the refresh broadcast arrives. The
 * visitor, user info and unique code calls each build a fresh WLHAccountModel and, on success,
 * cache the first returned record through WLHCacheUtils before handing its JSON text to the
 * caller's listener. assetsInfo passes the whole data element on as text, and every call only logs
 * failures. The four-argument loginByWX parks its listener under a numbered key until
 * handleWXCallback answers it, while the two-argument form binds a login service and sends an auth
 * request itself.
 */
package com.vellalio.wlhsdkself.business.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;
import com.vellalio.wlhsdkself.business.WLHAccountUniqueCodeCallbackListener;
import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHUserInfoBean;
import com.vellalio.wlhsdkself.business.config.WLHSelfConfig;
import com.vellalio.wlhsdkself.business.model.WLHAccountModel;
import com.vellalio.wlhsdkself.business.service.WLHWXLoginService;
import com.vellalio.wlhsdkself.business.ui.WLHLoginActivity;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 帐号相关
 */
public class WLHAccountUtils {

    /**
     * Assigned only in init, together with the version code; before init the getters return these
     * initial values.
     */
    private static String BASE_URL = "";
    private static String SEVER_VERSION_CODE = "0";
    /**
     * USER_URL and PRIVACY_URL are overwritten by each four-argument loginByWX call, so the
     * getters return the links from the latest call.
     */
    private static String USER_URL = "";
    private static String PRIVACY_URL = "";
    /**
     * Pending login listeners keyed by the position string. The map is created in init, so the
     * four-argument loginByWX needs init to have run first.
     */
    private static HashMap<String,WLHAccountUserInfoCallbackListener> wxMap;
    /**
     * Counts the four-argument loginByWX calls; each call's position key is the next count.
     */
    private static int wxCount;
    /**
     * Listener from the most recent two-argument loginByWX; each call replaces the one stored
     * before.
     */
    public static WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener;

    private WLHAccountUtils() {
    }

    //申请微信权限
    private static void applyWeChat(Context context) {
        // Builds an auth request with the user-info scope and sends it through the shared API
        // instance that WLHWXUtils holds.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WLHWXUtils.getApi(context).sendReq(req);
    }

    /**
     * 新增或获取游客信息
     * @param wlhAccountUserInfoCallbackListener
     */
    public static void loginByVisitor(final WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
        // A new model is used per call. On success only element 0 of the returned array is used;
        // on failure the listener is never called and only the message is logged.
        WLHAccountModel wlhAccountModel = new WLHAccountModel();
        wlhAccountModel.register(new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String s, BaseResponse<JsonArray> wxUserInfoBeanBaseResponse) {
                // The user is cached before the listener runs, so code in the listener can already
                // read it from WLHCacheUtils; caching also saves the bean's customKey under its
                // own key.
                WLHCacheUtils.setUserInfoBean(WLHUserInfoBean.getBean(wxUserInfoBeanBaseResponse.getData().get(0)));
                wlhAccountUserInfoCallbackListener.onUserInfoChangeSuccess(wxUserInfoBeanBaseResponse.getData().get(0).toString());
            }

            @Override
            public void onFailure(String i, BaseResponse<JsonArray> baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    /**
     * 获取游客信息
     * @param wlhAccountUserInfoCallbackListener
     */
    public static void userInfo(final WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
        // Same flow as loginByVisitor but through the model's userInfo request; the result
        // replaces the cached user info.
        WLHAccountModel wlhAccountModel = new WLHAccountModel();
        wlhAccountModel.userInfo(new BaseCallback<JsonArray>() {
            @Override
            public void onSuccess(String s, BaseResponse<JsonArray> wxUserInfoBeanBaseResponse) {
                WLHCacheUtils.setUserInfoBean(WLHUserInfoBean.getBean(wxUserInfoBeanBaseResponse.getData().get(0)));
                wlhAccountUserInfoCallbackListener.onUserInfoChangeSuccess(wxUserInfoBeanBaseResponse.getData().get(0).toString());
            }

            @Override
            public void onFailure(String i, BaseResponse<JsonArray> baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    /**
     * 获取游客资产信息
     * @param deviceIds
     * @param wlhAccountAssetsInfoCallbackListener
     */
    public static void assetsInfo(ArrayList<String> deviceIds, final WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener) {
        WLHAccountModel wlhAccountModel = new WLHAccountModel();
        // Unlike the other calls, the data is a JsonElement that is passed whole to the listener,
        // and nothing is cached.
        wlhAccountModel.assetsInfo(deviceIds, new BaseCallback<JsonElement>() {
            @Override
            public void onSuccess(String s, BaseResponse<JsonElement> baseResponse) {
                wlhAccountAssetsInfoCallbackListener.onAssetsInfoSuccess(baseResponse.getData().toString());
            }

            @Override
            public void onFailure(String i, BaseResponse<JsonElement> baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    /**
     * 帐号变更
     * @param uniqueCode
     * @param wlhAccountUniqueCodeCallbackListener
     */
    public static void changeUniqueCode(String uniqueCode, final WLHAccountUniqueCodeCallbackListener wlhAccountUniqueCodeCallbackListener) {
        // The new code is stored before the request is sent and is not rolled back, so it stays
        // stored even when the request fails.
        CommonCacheUtils.setUniqueCode( uniqueCode);
        WLHAccountModel wlhAccountModel = new WLHAccountModel();
        wlhAccountModel.uniqueCodeChange(new BaseCallback<JsonArray>() {

            @Override
            public void onSuccess(String i, BaseResponse<JsonArray> baseResponse) {
                // On success the first record replaces the cached user, then its JSON text goes to
                // the listener.
                WLHCacheUtils.setUserInfoBean(WLHUserInfoBean.getBean(baseResponse.getData().get(0)));
                wlhAccountUniqueCodeCallbackListener.onUniqueCodeChangeSuccess(baseResponse.getData().get(0).toString());
            }

            @Override
            public void onFailure(String i, BaseResponse<JsonArray> baseResponse) {
                WLHLogUtils.d(baseResponse.getMsg());
            }
        });
    }

    /**
     * wxMap is created only when absent, so calling init again keeps pending listeners, while the
     * URL, version code and app id are overwritten each time.
     */
    public static void init(Context context, WLHSelfConfig config) {
        if (wxMap ==null ){
            wxMap =new HashMap< String, WLHAccountUserInfoCallbackListener >();
        }
        BASE_URL = config.getBaseUrl();
        SEVER_VERSION_CODE = config.getSeverVersionCode();
        WLHWXUtils.setAppId(config.getWxAppId());
        // Registration uses the app id stored on the line above, so setAppId has to come first.
        WLHWXUtils.getApi(context).registerApp(WLHWXUtils.getAppId());
        // On the refresh broadcast the app id currently held by WLHWXUtils is registered with the
        // API again.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WLHWXUtils.getApi(context).registerApp(WLHWXUtils.getAppId());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String getUserUrl() {
        return USER_URL;
    }

    public static String getPrivacyUrl() {
        return PRIVACY_URL;
    }

    public static String getSeverVersionCode() {
        return SEVER_VERSION_CODE;
    }

    /**
     * 通过微信登录
     * @param context
     * @param userUrl 用户协议链接;
     * @param privacyUrl 隐私协议链接
     * @param wlhAccountUserInfoCallbackListener 监听
     */
    public static void loginByWX(Context context, String userUrl, String privacyUrl, WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
        // Saved for getUserUrl and getPrivacyUrl; a later call overwrites them even while this
        // login is still pending.
        USER_URL=userUrl;
        PRIVACY_URL=privacyUrl;
        // The key is the call's count, as a string, so it never equals a still pending key. The
        // login activity carries it and hands it back to handleWXCallback.
        String position=++wxCount+"";
        // wxMap must already exist here, so init has to run first. Example: the third call stores
        // its listener under "3".
        wxMap.put(position,wlhAccountUserInfoCallbackListener);
        Intent intent=new Intent(context, WLHLoginActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    /**
     * Removes the listener stored under this position and notifies it, so each position is
     * answered once; a position already answered is ignored.
     */
    public static void handleWXCallback(String position ,String userInfoBean){
        WLHAccountUserInfoCallbackListener listener = wxMap.remove(position);
        if (listener != null) {
            listener.onUserInfoChangeSuccess(userInfoBean);
        }
    }

    /**
     * Sends the auth request only when the app is installed; otherwise a toast is shown and the
     * stored listener gets no reply from here.
     */
    private static void checkWXIsInstall(Context context){
        if (WLHWXUtils.getApi(context).isWXAppInstalled()) {
            applyWeChat(context);
        } else {
            ToastUtils.show(context,"未安装微信");
        }
    }

    /**
     * 通过微信登录
     * @param context
     * @param wlhAccountUserInfoCallbackListener 监听
     */
    public static void loginByWX(Context context, WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
        // Replaces any earlier listener in the static field; with no per-call key, only the latest
        // caller is kept.
        WLHAccountUtils.wlhAccountUserInfoCallbackListener=wlhAccountUserInfoCallbackListener;
        Intent mIntent = new Intent(context, WLHWXLoginService.class);
        ServiceConnection mConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName arg0, IBinder arg1) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Binds the login service with auto-create so it is started if needed; the connection
        // callbacks do nothing. The install check and auth request follow.
        context.bindService(mIntent, mConn, Context.BIND_AUTO_CREATE);
        checkWXIsInstall(context);
    }


}
