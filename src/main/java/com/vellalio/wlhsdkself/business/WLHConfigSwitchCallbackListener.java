/*
 * Single callback that passes a config switch response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHConfigSwitchCallbackListener {

    void onConfigSwitch(String response);

}
