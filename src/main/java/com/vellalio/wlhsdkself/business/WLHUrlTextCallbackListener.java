/*
 * Single callback that passes a URL text response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHUrlTextCallbackListener {

    void onUrlText(String response);

}
