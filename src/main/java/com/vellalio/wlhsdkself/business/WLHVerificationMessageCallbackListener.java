package com.vellalio.wlhsdkself.business;

public interface WLHVerificationMessageCallbackListener {

    /**
     * The sending is reported as text: the server's message, on success or failure.
     */
    void onMessageSend(String response);

}
