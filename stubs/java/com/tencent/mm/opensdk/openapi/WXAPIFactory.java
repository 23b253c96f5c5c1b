// Stand-in for the WeChat open SDK's WXAPIFactory (not the real SDK): hands out the stand-in that
// plays the WeChat app (WXAppStandIn).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAppStandIn(context, appId);
    }
}
