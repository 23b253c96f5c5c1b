/*
 * Single callback that receives the assets info response as a string.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHAccountAssetsInfoCallbackListener {

    void onAssetsInfoSuccess(String response);

}
