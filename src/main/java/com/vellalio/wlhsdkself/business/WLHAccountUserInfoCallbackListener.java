/*
 * Single callback that receives the user info change response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHAccountUserInfoCallbackListener {

    void onUserInfoChangeSuccess(String response);

}
