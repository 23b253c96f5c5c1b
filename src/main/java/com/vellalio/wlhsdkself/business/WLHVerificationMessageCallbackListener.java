package com.vellalio.wlhsdkself.business;

public interface WLHVerificationMessageCallbackListener {

    /**
     * Only sending is reported; the response arrives as text.
     */
    void onMessageSend(String response);

}
