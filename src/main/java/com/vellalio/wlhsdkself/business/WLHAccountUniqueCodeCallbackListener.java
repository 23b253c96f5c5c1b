/*
 * Single callback that receives the unique code change response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHAccountUniqueCodeCallbackListener {

    void onUniqueCodeChangeSuccess(String response);

}
