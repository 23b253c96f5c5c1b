/*
 * Single callback without arguments that signals a successful task draw.
 */
package com.vellalio.wlhsdkself.business;

public interface WLHTaskDrawCallbackListener {

    void onTaskDrawSuccess();

}
