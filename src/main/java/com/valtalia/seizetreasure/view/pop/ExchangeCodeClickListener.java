/*
 * Confirm-button handler for ExchangeCodePop. It reads the popup's package-private count and
 * product and sends the exchange request. The reply goes to an ExchangeCodeCallback that holds
 * this listener.
 */
package com.valtalia.seizetreasure.view.pop;

import android.view.View;

import com.valtalia.seizetreasure.api2.ProductApi;
import com.vellalio.wlhsdkself.common.utils.ToastUtils;

class ExchangeCodeClickListener implements View.OnClickListener{

    final ExchangeCodePop popup;

    ExchangeCodeClickListener(ExchangeCodePop popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A count of 0 can remain after bindProduct when the coin or stock limits allow nothing.
        // That case, or a click before binding, is stopped here with a toast and no request is
        // sent.
        if (popup.exchangeCount <= 0){
            ToastUtils.show(popup.activity,"兑换数量不能为0");
            return;
        }
        new ProductApi().exchangeCode("" + popup.exchangeCount, popup.product.getPeriods(), popup.product.getProductId(), 1, new ExchangeCodeCallback(this));
    }
}
