/*
 * Sends withdrawal requests: listing withdrawal points, fetching a plan, paging through withdrawal
 * records, listing second-level points under a parent, and submitting a withdrawal. Each method
 * builds a RequestBody from its arguments and calls the shared service from BaseApiManager on the
 * IO scheduler. The typed BaseResponse then goes to the BaseCallback on the Android main thread,
 * tagged with a per-method request code. Three of the requests add the fixed hk entry
 * event_withdraw_proxy to the body. The two point lists and the record list parse into an
 * ArrayList of beans, while plan and submit keep a raw JsonArray.
 */
package com.vellalio.wlhsdkself.business.model;

import com.google.gson.JsonArray;
import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.business.custom.WLHBaseModel;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * Declares no fields, so every call is independent; several requests can be in flight at once, and
 * their results are told apart only by their tags.
 */
public class WLHWithdrawModel extends WLHBaseModel {

    /**
     * 提现点列表
     *
     * @param accountCode 账户编号
     * @param callback    回调
     */
    public void withdrawList(String accountCode, final BaseCallback callback) {
        // The hk entry is a constant added to every point-list request; withdrawSecondList sends
        // the same entry to the same endpoint.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("accountCode", accountCode)
                .put("hk", "event_withdraw_proxy")
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .withdrawList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<WLHWithdrawItemBean>>>() {
                    // The response data is declared as a list of WLHWithdrawItemBean, so the
                    // callback receives typed items rather than a JsonArray; withdrawSecondList
                    // uses the same type.
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<WLHWithdrawItemBean>> t, String msg) {
                        callback.onFailure("wlh_request_code_withdraw_list", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<WLHWithdrawItemBean>> t, String msg) {
                        callback.onSuccess("wlh_request_code_withdraw_list", t);
                    }
                });
    }

    /**
     * 提现方案
     *
     * @param accountCode 账户编号
     * @param callback    回调
     */
    public void withdrawPlan(String accountCode, final BaseCallback callback) {
        // Only accountCode is sent; unlike the point-list and submit calls, no hk entry is added.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("accountCode", accountCode)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .withdrawPlan(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_withdraw_plan", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onSuccess("wlh_request_code_withdraw_plan", t);
                    }
                });
    }

    /**
     * 提现记录
     *
     * @param accountCode 账户编号
     * @param page        页码
     * @param callback    回调
     */
    public void withdrawRecordList(String accountCode, int page, final BaseCallback callback) {
        // page is forwarded unchanged while pageSize is fixed at 10, so each request asks for at
        // most ten records, and loading more means calling again with the next page value. No
        // range check is made on page here, so zero or negative values reach the service as given.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("accountCode", accountCode)
                .put("page", page)
                .put("pageSize", 10)
                .build();
        ((WLHApiService) BaseApiManager
                .getWLHServiceInstance())
                .withdrawRecordList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<WLHWithdrawRecordItemBean>>>() {
                    // Records parse into WLHWithdrawRecordItemBean, a different bean type from the
                    // point lists, under their own record-list tag.
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<WLHWithdrawRecordItemBean>> t, String msg) {
                        callback.onFailure("wlh_request_code_withdraw_record_list", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<WLHWithdrawRecordItemBean>> t, String msg) {
                        callback.onSuccess("wlh_request_code_withdraw_record_list", t);
                    }
                });
    }

    /**
     * 二级兑换点列表
     *
     * @param accountCode   账户编号
     * @param parentCode    上级点ID
     * @param callback      回调
     */
    public void withdrawSecondList(String accountCode, String parentCode, final BaseCallback callback) {
        // This calls the same withdrawList service method as withdrawList. The difference is the
        // extra parentCode field, which per the doc comment is the parent point's ID. The other
        // two fields match withdrawList.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("accountCode", accountCode)
                .put("parentCode", parentCode)
                .put("hk", "event_withdraw_proxy")
                .build();
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .withdrawList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<WLHWithdrawItemBean>>>() {
                    // It has its own second-list tag, so even though the endpoint is shared with
                    // withdrawList, a callback can tell the two results apart.
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<WLHWithdrawItemBean>> t, String msg) {
                        callback.onFailure("wlh_request_code_withdraw_second_list", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<WLHWithdrawItemBean>> t, String msg) {
                        callback.onSuccess("wlh_request_code_withdraw_second_list", t);
                    }
                });
    }

    /**
     * 兑换
     *
     * @param pointCode     兑换点编号
     * @param callback      回调
     */
    public void withdrawSubmit(String pointCode, final BaseCallback callback) {
        // Only the point code and the fixed hk entry are sent; unlike the list and plan calls, no
        // accountCode is included in this body.
        RequestBody body = new RequestUtils.RequestBuilder()
                .put("pointCode", pointCode)
                .put("hk", "event_withdraw_proxy")
                .build();
        ((WLHApiService) BaseApiManager.getWLHServiceInstance())
                .withdrawSubmit(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    // A failed submit still delivers the full response t to onFailure, so the
                    // caller can inspect it.
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> t, String msg) {
                        callback.onFailure("wlh_request_code_withdraw_submit", t);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> t, String msg) {
                        // Success only reports the raw JsonArray response; any follow-up, such as
                        // reloading records with withdrawRecordList, is left to the callback.
                        callback.onSuccess("wlh_request_code_withdraw_submit", t);
                    }
                });
    }

}
