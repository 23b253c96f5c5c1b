// Stand-in for the WeChat app behind the WeChat open SDK (not the real SDK; these machines have no
// WeChat). It counts as installed and answers each request the way WeChat does, by starting the
// app's activity <package>.wxapi.WXEntryActivity (sign-in, mini program) or
// <package>.wxapi.WXPayEntryActivity (payment) with the answer in the Intent, which the activity
// reads back with handleIntent:
// - SendAuth.Req: the user agrees; the answer carries a fresh code and the request's state.
// - PayReq: not paid (user cancelled), unless a test has set answerPaid.
// - WXLaunchMiniProgram.Req: unsupported (there are no mini programs here).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAppStandIn implements IWXAPI {
    /** Payments are answered "not paid". Only test code may set this, to have them answered "paid". */
    public static volatile boolean answerPaid = false;

    private static final String EXTRA_TYPE = "wx_stand_in_type";
    private static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    private static final String EXTRA_ERR_STR = "wx_stand_in_err_str";
    private static final String EXTRA_TRANSACTION = "wx_stand_in_transaction";
    private static final String EXTRA_CODE = "wx_stand_in_code";
    private static final String EXTRA_STATE = "wx_stand_in_state";
    private static final String EXTRA_PREPAY_ID = "wx_stand_in_prepay_id";

    private final Context context;
    private String appId;

    WXAppStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        Intent answer;
        if (req instanceof SendAuth.Req) {
            answer = answerIn("WXEntryActivity", req, BaseResp.ErrCode.ERR_OK, null);
            answer.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
            answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        } else if (req instanceof PayReq) {
            boolean paid = answerPaid;
            answer = answerIn("WXPayEntryActivity", req,
                    paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL, paid ? null : "not paid");
            answer.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
        } else if (req instanceof WXLaunchMiniProgram.Req) {
            answer = answerIn("WXEntryActivity", req, BaseResp.ErrCode.ERR_UNSUPPORT, "no mini programs here");
        } else {
            return false;
        }
        // WeChat answers after the request returns, by opening the app's activity.
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
        return true;
    }

    private Intent answerIn(String activity, BaseReq req, int errCode, String errStr) {
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi." + activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, req.getType());
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_ERR_STR, errStr);
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        return intent;
    }

    /** Reads WeChat's answer out of an Intent that sendReq made; false if the Intent holds none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                resp = pay;
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                resp = new WXLaunchMiniProgram.Resp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
