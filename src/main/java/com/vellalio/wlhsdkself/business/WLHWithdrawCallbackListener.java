/*
 * Single callback that passes a withdrawal success response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHWithdrawCallbackListener {

    void onWithdrawSuccess(String response);

}
