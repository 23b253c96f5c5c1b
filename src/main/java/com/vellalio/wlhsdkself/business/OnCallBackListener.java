/*
 * Reports an operation's outcome as a success message or an error message.
 */
package com.vellalio.wlhsdkself.business;

public interface OnCallBackListener {

    void onSuccess(String message);

    void onFailure(String errorMsg);

}
