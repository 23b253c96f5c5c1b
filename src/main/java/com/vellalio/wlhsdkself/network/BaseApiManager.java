/*
 * Builds Retrofit services over one OkHttp client setup and caches them in a SparseArray. Slot 0
 * is used by getServiceInstance and slot 1 by getWLHServiceInstance, and each is built the same
 * way on first request. Every call passes through an interceptor that adds the token, p and appKey
 * headers, switches the cache control when offline, reads the whole response body and replaces it.
 * The new body is the WLHHelper.GetString output when the response has a non-empty d header.
 * getToken makes a new token for each request from the cached custom key and the current time.
 */
package com.vellalio.wlhsdkself.network;

import android.text.TextUtils;
import android.util.SparseArray;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.base.BaseApplication;
import com.vellalio.wlhsdkself.common.utils.ConstantUtils;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;
import com.vellalio.wlhsdkself.common.utils.net.NetUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApiManager {

    /**
     * Both timeouts are in milliseconds: 20 * 1000 = 20000 ms.
     */
    public static final int CONNECT_TIME_OUT = 20 * 1000;  //连接超时时间:20s
    public static final int READ_TIME_OUT = 20 * 1000;  //读取超时时间:20s

    /**
     * 60 * 60 * 24 * 2 = 172800 seconds, used as max-stale on offline responses.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2; //缓存有效期2天
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;//只用缓存
    private static final String CACHE_CONTROL_AGE = "max-age=0";

    /**
     * Initial capacity 1 is only a hint; the array grows when slot 1 is added.
     */
    private static SparseArray<BaseApiManager> mRetrofitManager = new SparseArray<>(1);//用于区分默认的和微领航
    public Retrofit retrofit;
    public BaseApiService baseApiService;

    private BaseApiManager(){
        // Registered once, as an application interceptor: it adds the headers and decrypts the
        // answer once per call.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read before the headers are added; it is empty when the request sets no cache
                // directives, and when online it is copied onto the response's Cache-Control.
                String cacheControl = request.cacheControl().toString();

                //设置token信息
                String token = getToken();
                String appType;
                if (ConstantUtils.isAppDebug()) {
                    appType = "dd";
                } else {
                    appType = "release";
                }
                // Offline, a request that already has cache directives, such as "max-age=60", gets
                // FORCE_CACHE, and one with none gets FORCE_NETWORK.
                if (!NetUtils.isNetworkAvailable(BaseApplication.getBaseApplication())) {
                    request = request.newBuilder()
                            //如果只缓存存在使用只缓存请求，没有则离线的时候也使用网络请求
                            .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                            .addHeader("token", token)
                            .addHeader("p", appType)
                            .addHeader("appKey", WLHSdkSelf.getAppKey())
                            .build();
                }else{
                    // Online, only the three headers are added and the request's own cache control
                    // is kept.
                    request = request.newBuilder().addHeader("token", token)
                            .addHeader("p", appType)
                            .addHeader("appKey", WLHSdkSelf.getAppKey())
                            .build();
                }

                // Later interceptors, including the debug logger, and the network call run inside
                // this proceed.
                Response response = chain.proceed(request);
                // string() reads the whole body and closes it, which is why a new ResponseBody has
                // to be built below.
                String json = response.body().string();
                WLHLogUtils.d("json_inter: "+json);
                //响应头带有d时返回内容需要解密
                if(!TextUtils.isEmpty(response.header("d"))){
                    try {
                        // If decryption throws, json keeps the raw server text and is still
                        // returned.
                        json = WLHHelper.GetString(WLHSdkSelf.getAppSecret(), json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Keeps the original content type so the Gson converter reads the replacement body
                // as before.
                ResponseBody responseBody = ResponseBody.create(response.body().contentType(), json);
                // Connectivity is checked again after the call, so a connection lost mid-request
                // takes the offline branch.
                if (NetUtils.isNetworkAvailable(BaseApplication.getBaseApplication())) {
                    return response.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .body(responseBody)
                            .build();
                } else {
                    // Offline responses are marked as usable from cache for up to 172800 seconds.
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                            .removeHeader("Pragma")
                            .body(responseBody)
                            .build();
                }
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and connect timeouts are 20000 ms each.
        builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        // 设置拦截器
        builder.addInterceptor(interceptor);

        //设置请求日志拦截器，只在debug模式下添加日志拦截
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after the main interceptor, so it runs inside it: it logs requests with the token,
        // p and appKey headers already set, and response bodies before decryption.
        if (ConstantUtils.isAppDebug()) {
            builder.addInterceptor(loggingInterceptor);
        }

        OkHttpClient httpClient = builder.build();
        //设置gson解析构建器
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        // The Gson converter parses the body the interceptor put back, so it sees decrypted text;
        // serializeNulls writes null fields as JSON null, and the RxJava2 adapter lets service
        // methods return Rx types.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(NetworkUtils.getServer())
                .build();
        // Retrofit creates an implementation of the interface class that
        // NetworkUtils.getApiService() returns.
        baseApiService = retrofit.create(NetworkUtils.getApiService());
    }

    public static BaseApiService getServiceInstance(){
        // Created on first call; later calls return the same service object.
        BaseApiManager baseApiManager = mRetrofitManager.get(0);
        if(baseApiManager == null){
            baseApiManager = new BaseApiManager();
            mRetrofitManager.put(0, baseApiManager);
        }
        return baseApiManager.baseApiService;
    }

    /**
     * With custom key k1 and a clock of 1234 ms the plain text is "k1,1234", which SetString
     * encodes with the app secret; the token is empty when no key is cached or SetString throws.
     */
    private String getToken(){
        String token = "";
        if(TextUtils.isEmpty(WLHCacheUtils.getCustomKey())){
            return token;
        }
        String tokenMsg = WLHCacheUtils.getCustomKey()+","+System.currentTimeMillis();
        try {
            token = WLHHelper.SetString(WLHSdkSelf.getAppSecret(), tokenMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // trim strips leading and trailing whitespace from the encoded token.
        return token.trim();
    }

    public static BaseApiService getWLHServiceInstance(){

        // Slot 1 holds a separate instance built the same way as slot 0, with its own
        // OkHttpClient.
        BaseApiManager baseApiManager = mRetrofitManager.get(1);
        if(baseApiManager == null){
            baseApiManager = new BaseApiManager();
            mRetrofitManager.put(1, baseApiManager);
        }
        return baseApiManager.baseApiService;
    }
}
