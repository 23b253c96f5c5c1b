/*
 * Copies the resultStatus and result entries of an Alipay payV2 result map into fields read
 * through the getters.
 */
package com.valtalia.seizetreasure.bean;

import java.util.Map;

/**
 * Alipay payV2 result map. resultStatus "9000" means the payment succeeded.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both getters returning null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
