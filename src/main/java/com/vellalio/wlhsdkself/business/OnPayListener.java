/*
 * Hands over payment details as four strings, including order price and order number.
 */
package com.vellalio.wlhsdkself.business;

public interface OnPayListener {

    void onPay(String message, String orderPrice, String showSuccess, String orderNo);

}
