/*
 * Handles the server reply for the exchange request that ExchangeCodeClickListener sends. It
 * reaches the popup and its activity through the listener's popup field. A failure shows a TipsPop
 * carrying the server message. A success posts the product-details refresh event and opens the
 * exchange-success screen built from the first result element. Both paths dismiss the popup
 * afterwards.
 */
package com.valtalia.seizetreasure.view.pop;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.bean.ExchangeSuccessBean;
import com.valtalia.seizetreasure.utils.Intents;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;

import org.greenrobot.eventbus.EventBus;

class ExchangeCodeCallback implements BaseCallback<JsonArray> {

    /**
     * Holds the click listener only to reach its popup, which supplies both the activity and
     * dismiss().
     */
    final ExchangeCodeClickListener listener;

    ExchangeCodeCallback(ExchangeCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String errCode, BaseResponse<JsonArray> response) {
        TipsPop tipsPop = new TipsPop(listener.popup.activity);
        tipsPop.setTitle("系统通知");
        tipsPop.setContent(response.getMsg());
        listener.popup.dismiss();
    }

    @Override
    public void onSuccess(String errCode, BaseResponse<JsonArray> response) {
        EventBus.getDefault().post(new BaseEvent("event_refresh_product_details"));
        ExchangeSuccessBean exchangeSuccessBean = ExchangeSuccessBean.objectFromData(response.getData().get(0));
        Intents.startExchangeSuccessActivity(listener.popup.activity, exchangeSuccessBean);
        listener.popup.dismiss();
    }
}
