// Stand-in for Alipay's PayTask (not the real SDK; these machines have no Alipay): every payment is
// answered "not paid" (resultStatus 6001, cancelled by the user) unless a test has set answerPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PayTask {
    /** Payments are answered "not paid". Only test code may set this, to have them answered "paid". */
    public static volatile boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    /** Answers at once (the real call blocks until the user leaves Alipay, so callers use a worker thread). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid && orderInfo != null && !orderInfo.isEmpty()) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"trade_no\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "not paid");
        }
        return result;
    }
}
