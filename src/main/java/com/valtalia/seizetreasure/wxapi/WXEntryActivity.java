package com.valtalia.seizetreasure.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellalio.wlhsdkself.business.utils.WLHWXUtils;
import com.vellalio.wlhsdkself.common.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with its answer to a request the app sent. An accepted sign-in
 * (SendAuth) hands its code to the SDK's WLHLoginActivity / WLHWXLoginService as the event
 * "wlh_event_code_wx_login"; other answers are dropped. The screen shows nothing and finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WLHWXUtils.getAppId(), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            BaseEvent event = new BaseEvent("wlh_event_code_wx_login");
            event.setData(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
