/*
 * Configures the networking layer for the api2 calls and submits won orders for payment.
 * initNetwork overrides the NetworkInitializer hook. It registers a base URL and the
 * SeizeTreasureApi interface with NetworkUtils, then passes NetworkUtils a NetworkConfig filled
 * with account, channel and device details. payWinOrders turns each MyWinOrderBean into a JSON
 * object and packs them into one array with the address, pay type and remarks. It posts that body
 * to deliverOrder on the IO scheduler and reports to the caller's BaseCallback on the main thread.
 */
package com.valtalia.seizetreasure.api2;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.utils.CacheUtils;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.common.utils.ChannelUtils;
import com.vellalio.wlhsdkself.common.utils.CommonCacheUtils;
import com.vellalio.wlhsdkself.common.utils.MobileInfoUtils;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.NetworkConfig;
import com.vellalio.wlhsdkself.network.NetworkUtils;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinOrderApi extends NetworkInitializer {

    /**
     * Every config value is read once, from the cache and the device, at the moment this method
     * runs.
     */
    @Override
    protected void initNetwork() {
        /**
         * 1、初始化辅助类A
         */
        NetworkUtils.init("https://api.example/", SeizeTreasureApi.class);

        /**
         * 2、初始化辅助类B
         */
        String deviceId = "";
        if (!TextUtils.isEmpty(CacheUtils.getOAID())) {
            deviceId = "oaid" + CacheUtils.getOAID();
        } else {
            deviceId = MobileInfoUtils.getDeviceId();
        }
        // cpVersion is built by string concatenation, not addition, so a version code of 5 gives
        // "1005"; networkType turns the state into text the same way, with + "".
        NetworkUtils.initB(new NetworkConfig.Builder()
                .customKey(CacheUtils.getCustomKey())
                .cpVersion("100" + WLHAccountUtils.getSeverVersionCode())
                .channelId(ChannelUtils.getChannelId())
                .hardwareCode(CommonCacheUtils.getUniqueCode())
                .hardwareType(Build.MODEL)
                .ssid(MobileInfoUtils.getSSID())
                .networkType(MobileInfoUtils.getNetworkState() + "")
                .telecom(MobileInfoUtils.getOperatorName())
                .phoneBrand(Build.BRAND)
                .build());
    }

    /**
     * 提交中奖订单的支付申请
     */
    public void payWinOrders(List<MyWinOrderBean> list,
                             String addressId,
                             int payType,
                             String remarks,
                             final BaseCallback callback) {

        // One JSON object per bean, in list order; a null list throws NullPointerException, and an
        // empty list sends an empty products array.
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject Jobject = new JSONObject();
                // Android's org.json drops a key when put receives a null value, so a getter that
                // returns null leaves that field out of the object instead of sending null.
                Jobject.
                        put("productId", list.get(i).getProductId()).
                        put("productTitle", list.get(i).getProductTitle()).
                        put("productImg", list.get(i).getProductImg()).
                        put("periods", list.get(i).getPeriods()).
                        put("courierNumber", list.get(i).getCourierNumber()).
                        put("indianaCodeNum", list.get(i).getIndianaCodeNum()).
                        put("winIndianaCode", list.get(i).getWinIndianaCode()).
                        put("winTime", list.get(i).getWinTime()).
                        put("baskType", list.get(i).getBaskType()).
                        put("productCost", list.get(i).getProductCost());
                arr.put(Jobject);
            }
        } catch (JSONException e) {
        }
        // The products array is added as a JSONArray value next to the scalar fields, and the
        // whole body is posted to the deliverOrder endpoint.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("products", arr)
                .put("addressId", addressId)
                .put("payType", payType)
                .put("remarks", remarks)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .deliverOrder(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // Failure reuses the tag request_toapply_pay that success also uses, so
                        // callbacks branch on onFailure versus onSuccess.
                        callback.onFailure("request_toapply_pay", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onSuccess("request_toapply_pay", baseResponse);
                    }
                });
    }
}
