/*
 * Retrofit interface in which every endpoint is a POST to a path relative to the configured base
 * URL and takes a body the caller has already built. Each call returns an RxJava Observable of
 * BaseResponse that emits once subscribed. Most calls leave the payload as a raw JsonArray for the
 * caller to parse, assetsInfo returns a JsonElement, and the two withdrawal list calls are
 * converted into bean lists. adStatistics and adCollection post to the same path, and so do
 * verifyCodeCheck and verifyMessage, so only the body separates those pairs.
 */
package com.vellalio.wlhsdkself.business.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawItemBean;
import com.vellalio.wlhsdkself.business.bean.WLHWithdrawRecordItemBean;
import com.vellalio.wlhsdkself.network.BaseApiService;
import com.vellalio.wlhsdkself.network.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 网络请求
 */
public interface WLHApiService extends BaseApiService {

    /**
     * The only call that adds a header, sending the key argument as header "d".
     */
    @POST("na/base/test/test")
    Observable<BaseResponse<JsonArray>> test(@Header("d") String key, @Body RequestBody body);

    //用户注册
    @POST("np/cp/user/reg")
    Observable<BaseResponse<JsonArray>> register(@Body RequestBody body);

    //用户注册2
    @POST("np/cp/user/hBind")
    Observable<BaseResponse<JsonArray>> hardwareCodeChange(@Body RequestBody body);

    //获取用户信息
    @POST("na/cp/user/infos")
    Observable<BaseResponse<JsonArray>> userInfo(@Body RequestBody body);

    //获取资产信息
    @POST("na/base/account/infos")
    Observable<BaseResponse<JsonElement>> assetsInfo(@Body RequestBody body);

    //日志统计login
    @POST("np/log/service/login")
    Observable<BaseResponse<JsonArray>> loginStatistics(@Body RequestBody body);

    //日志统计ad
    @POST("np/log/service/ad")
    Observable<BaseResponse<JsonArray>> adStatistics(@Body RequestBody body);

    //日志统计video
    @POST("np/log/service/video")
    Observable<BaseResponse<JsonArray>> videoStatistics(@Body RequestBody body);

    //广告点击上报
    @POST("np/log/service/ad")
    Observable<BaseResponse<JsonArray>> adCollection(@Body RequestBody body);

    //获取开关信息
    @POST("np/cp/product/switch")
    Observable<BaseResponse<JsonArray>> configSwitch(@Body RequestBody body);

    //获取配置信息
    @POST("np/cp/product/getDynamicValue")
    Observable<BaseResponse<JsonArray>> configValue(@Body RequestBody body);

    //建议
    @POST("na/cp/product/suggest")
    Observable<BaseResponse<JsonArray>> suggest(@Body RequestBody body);

    //协议
    @POST("np/cp/product/agreement")
    Observable<BaseResponse<JsonArray>> agreement(@Body RequestBody body);

    //微信登录
    @POST("np/cp/user/wxReg")
    Observable<BaseResponse<JsonArray>> loginForWX(@Body RequestBody body);

    /**
     * The four task calls below also return the raw JsonArray payload for their callers to parse.
     */
    @POST("na/base/task/activity")
    Observable<BaseResponse<JsonArray>> taskActivity(@Body RequestBody body);

    @POST("na/base/task/draw")
    Observable<BaseResponse<JsonArray>> taskDraw(@Body RequestBody body);

    @POST("na/base/task/dBonuses")
    Observable<BaseResponse<JsonArray>> taskDouble(@Body RequestBody body);

    @POST("na/base/task/info")
    Observable<BaseResponse<JsonArray>> taskInfo(@Body RequestBody body);

    //系统消息
    @POST("na/common/check_info")
    Observable<BaseResponse<JsonArray>> checkInfo(@Body RequestBody body);

    //检查消息
    @POST("na/common/check")
    Observable<BaseResponse<JsonArray>> check(@Body RequestBody body);

    //验证码验证
    @POST("na/cp/auth/verify")
    Observable<BaseResponse<JsonArray>> verifyCodeCheck(@Body RequestBody body);

    //验证消息
    @POST("na/cp/auth/verify")
    Observable<BaseResponse<JsonArray>> verifyMessage(@Body RequestBody body);

    //提现列表
    @POST("na/base/withdraw/list")
    Observable<BaseResponse<ArrayList<WLHWithdrawItemBean>>> withdrawList(@Body RequestBody body);

    //提现记录
    @POST("na/base/withdraw/record")
    Observable<BaseResponse<ArrayList<WLHWithdrawRecordItemBean>>> withdrawRecordList(@Body RequestBody body);

    //提交提现
    @POST("na/base/withdraw/pointWithdraw")
    Observable<BaseResponse<JsonArray>> withdrawSubmit(@Body RequestBody body);

    //提现进度
    @POST("na/base/withdraw/plan")
    Observable<BaseResponse<JsonArray>> withdrawPlan(@Body RequestBody body);

}
