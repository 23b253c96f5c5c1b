// Stand-in for the WeChat open SDK's SendMessageToWX (not the real SDK): only the share targets the
// code names (a chat or the moments timeline).
package com.tencent.mm.opensdk.modelmsg;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
    }
}
