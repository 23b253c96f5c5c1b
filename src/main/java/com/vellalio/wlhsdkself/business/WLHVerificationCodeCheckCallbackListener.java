/*
 * Single callback that passes a code check response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHVerificationCodeCheckCallbackListener {

    void onCodeCheck(String response);

}
