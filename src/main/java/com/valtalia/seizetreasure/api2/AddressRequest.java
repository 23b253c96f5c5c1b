/*
 * Each method builds a RequestBody from its arguments, sends it through the shared
 * SeizeTreasureApi service, and reports the response to the given BaseCallback with a tag that
 * belongs to that operation alone. Requests run on the IO scheduler and callbacks on the main
 * thread, so several calls can be in flight at once, and the tag is how one callback tells their
 * results apart.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Shipping addresses of the user: list, add, update and delete.
 */
public class AddressRequest extends NetworkInitializer {

    /**
     * 获取收货地址列表
     */
    public void loadAddressList(final BaseCallback callback) {
        // The list request sends no parameters. Its response is typed as a list of
        // AddressItemBean, while the other three methods expect a JsonArray.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getAddressList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<AddressItemBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<AddressItemBean>> baseResponse, String msg) {
                        callback.onFailure("request_code_address_list", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<AddressItemBean>> baseResponse, String msg) {
                        // The response is passed on whole; unwrapping the address list is left to
                        // the callback.
                        callback.onSuccess("request_code_address_list", baseResponse);
                    }
                });
    }

    /**
     * 新增收货地址
     */
    public void addAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault, final BaseCallback callback) {
        // The county argument is sent under the key region and isDefault under defaultStatus, so
        // parameter names and JSON keys differ; keep these keys when renaming arguments.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("name", name)
                .put("phone", phone)
                .put("province", province)
                .put("city", city)
                .put("region", county)
                .put("detailAddress", detailAddress)
                .put("defaultStatus", isDefault)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .addAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_code_address_add", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // Success is reported under request_code_address_add, which differs from
                        // the update tag, so one callback can serve both the add and the edit
                        // form.
                        callback.onSuccess("request_code_address_add", baseResponse);
                    }
                });
    }

    /**
     * 修改收货地址
     */
    public void updateAddress(String name, String phone, String province, String city, String county, String detailAddress, int isDefault, int addressId, final BaseCallback callback) {
        // The fields and keys are the same as in addAddress, plus addressId, which names the
        // address to change.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("name", name)
                .put("phone", phone)
                .put("province", province)
                .put("city", city)
                .put("region", county)
                .put("detailAddress", detailAddress)
                .put("defaultStatus", isDefault)
                .put("addressId", addressId)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .updateAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_code_address_update", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // The update tag is distinct from the add tag, so a shared callback must
                        // check it to know which of the two forms to close.
                        callback.onSuccess("request_code_address_update", baseResponse);
                    }
                });
    }

    /**
     * 删除收货地址
     */
    public void deleteAddresses(ArrayList<Integer> ids, final BaseCallback callback) {
        // The id list is copied into an org.json JSONArray in list order, so ids 3 and 7 become
        // [3,7] under addressIds, and several addresses go in one request.
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("addressIds", new JSONArray(ids))
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .deleteAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_code_address_delete", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        // The callback receives only the response, not the ids that were sent, so
                        // a caller that must drop the deleted rows has to keep its own copy of
                        // them.
                        callback.onSuccess("request_code_address_delete", baseResponse);
                    }
                });
    }
}
