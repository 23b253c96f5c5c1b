package com.valtalia.seizetreasure.base;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.bean.ClassifyTabBean;
import com.valtalia.seizetreasure.bean.FreeCommandBean;
import com.valtalia.seizetreasure.bean.JoinPeriodBean;
import com.valtalia.seizetreasure.bean.MyWinOrderBean;
import com.valtalia.seizetreasure.bean.PastPublishBean;
import com.valtalia.seizetreasure.bean.RecentlyWinBean;
import com.valtalia.seizetreasure.bean.SeizeTreasureBean;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.valtalia.seizetreasure.bean.TreasureRecordBean;
import com.vellalio.wlhsdkself.network.BaseApiService;
import com.vellalio.wlhsdkself.network.BaseResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 夺宝网络请求
 */
public interface SeizeTreasureApi extends BaseApiService {

    //首页
    @POST("st/home/page")
    Observable<BaseResponse<JsonArray>> getHomePage(@Body RequestBody body);

    //最新揭晓
    @POST("st/home/recentlyWin")
    Observable<BaseResponse<ArrayList<RecentlyWinBean>>> getRecentlyWin(@Body RequestBody body);

    //今日免费推荐
    @POST("st/home/freeRecommend")
    Observable<BaseResponse<ArrayList<FreeCommandBean>>> getFreeRecommend(@Body RequestBody body);

    //商品分类
    @POST("st/classify/tabs")
    Observable<BaseResponse<ArrayList<ClassifyTabBean>>> getClassifyTabs(@Body RequestBody body);

    //分类商品列表
    @POST("st/classify/content")
    Observable<BaseResponse<ArrayList<SeizeTreasureBean>>> getClassifyContent(@Body RequestBody body);

    //热门推荐
    @POST("st/search/hot")
    Observable<BaseResponse<ArrayList<SeizeTreasureBean>>> getHotRecommend(@Body RequestBody body);

    //搜索商品
    @POST("st/search/products")
    Observable<BaseResponse<ArrayList<SeizeTreasureBean>>> searchProducts(@Body RequestBody body);

    //商品详情
    @POST("st/product/detail")
    Observable<BaseResponse<JsonArray>> getProductDetails(@Body RequestBody body);

    //往期揭晓
    @POST("st/product/pastPublish")
    Observable<BaseResponse<ArrayList<PastPublishBean>>> getPastPublish(@Body RequestBody body);

    //本期参与记录
    @POST("st/product/currentPeriod")
    Observable<BaseResponse<ArrayList<JoinPeriodBean>>> getCurrentPeriod(@Body RequestBody body);

    //我的夺宝码
    @POST("st/product/myRecord")
    Observable<BaseResponse<JsonArray>> getMyRecord(@Body RequestBody body);

    //兑换夺宝码
    @POST("st/product/redeemCode")
    Observable<BaseResponse<JsonArray>> redeemCode(@Body RequestBody body);

    //计算详情
    @POST("st/product/calculation")
    Observable<BaseResponse<JsonArray>> getCalculationDetail(@Body RequestBody body);

    //夺宝记录
    @POST("st/record/treasure")
    Observable<BaseResponse<ArrayList<TreasureRecordBean>>> getTreasureRecords(@Body RequestBody body);

    //我的中奖订单
    @POST("st/order/myWin")
    Observable<BaseResponse<ArrayList<MyWinOrderBean>>> getMyWinOrders(@Body RequestBody body);

    //确认收货
    @POST("st/order/confirmReceipt")
    Observable<BaseResponse<JsonArray>> confirmReceipt(@Body RequestBody body);

    //申请发货
    @POST("st/order/deliver")
    Observable<BaseResponse<JsonArray>> deliverOrder(@Body RequestBody body);

    //晒单列表
    @POST("st/share/records")
    Observable<BaseResponse<ArrayList<ShareRecordBean>>> getShareRecords(@Body RequestBody body);

    //发布晒单
    @POST("st/share/release")
    Observable<BaseResponse<JsonArray>> releaseShare(@Body RequestBody body);

    //我的页面统计
    @POST("st/user/aboutPage")
    Observable<BaseResponse<JsonArray>> getAboutPage(@Body RequestBody body);

    //收货地址列表
    @POST("st/address/list")
    Observable<BaseResponse<ArrayList<AddressItemBean>>> getAddressList(@Body RequestBody body);

    //新增收货地址
    @POST("st/address/add")
    Observable<BaseResponse<JsonArray>> addAddress(@Body RequestBody body);

    //修改收货地址
    @POST("st/address/update")
    Observable<BaseResponse<JsonArray>> updateAddress(@Body RequestBody body);

    //删除收货地址
    @POST("st/address/delete")
    Observable<BaseResponse<JsonArray>> deleteAddress(@Body RequestBody body);
}
