/*
 * Single callback that passes a config value response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHConfigValueCallbackListener {

    void onConfigValue(String response);

}
