/*
 * Supplies the network setup shared by every request model, plus a multipart file upload.
 * Constructing any model runs initNetwork, which registers the base URL and service interface with
 * NetworkUtils and hands it a NetworkConfig built from cache, channel, device and network values
 * read at that moment. uploadFile bypasses that service and posts directly through a fresh OkHttp
 * client, answering a BaseUploadCallback with the caller's request code.
 */
package com.vellalio.wlhsdkself.business.custom;

import android.os.Build;

import com.vellalio.wlhsdkself.business.api.WLHApiService;
import com.vellalio.wlhsdkself.business.utils.WLHAccountUtils;
import com.vellalio.wlhsdkself.business.utils.WLHCacheUtils;
import com.vellalio.wlhsdkself.common.utils.ChannelUtils;
import com.vellalio.wlhsdkself.common.utils.MobileInfoUtils;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import com.vellalio.wlhsdkself.network.NetworkConfig;
import com.vellalio.wlhsdkself.network.NetworkUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * BaseModel继承接口
 */

public class WLHBaseModel {
    /**
     * Each new model instance re-runs the setup, so the config reflects state at construction
     * time. Since this runs in the constructor, an override of initNetwork executes before the
     * subclass's field initializers.
     */
    public WLHBaseModel() {
        initNetwork();
    }

    /**
     * 初始化网络请求
     */
    protected void initNetwork() {
        // The base URL and WLHApiService are registered first; initB then receives the
        // NetworkConfig.
        NetworkUtils.init("https://gapi.service.example/0021/", WLHApiService.class);
        // cpVersion is a plain string join: a server version code of 7 gives 1027. The
        // empty-string prefix turns the network state into text.
        NetworkUtils.initB(new NetworkConfig.Builder()
                .customKey(WLHCacheUtils.getCustomKey())
                .cpVersion("102" + WLHAccountUtils.getSeverVersionCode())
                .channelId(ChannelUtils.getChannelId())
                .hardwareCode(MobileInfoUtils.getDeviceId())
                .hardwareType(Build.MODEL)
                .ssid(MobileInfoUtils.getSSID())
                .networkType("" + MobileInfoUtils.getNetworkState())
                .telecom(MobileInfoUtils.getOperatorName())
                .phoneBrand(Build.BRAND)
                .build());
    }

    /**
     * 统一上传文件
     *
     * @param url         上传地址
     * @param requestCode 回调中返回的请求码
     * @param file        要上传的文件
     * @param callback    回调
     */
    protected void uploadFile(String url, String requestCode, File file, final BaseUploadCallback callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 表单类型
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // productId and the file part are only added together, when a file is given.
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            String filename = file.getName();
            requestBody.addFormDataPart("productId", WLHSdkSelf.getAppKey());
            requestBody.addFormDataPart("files", filename, body);
        }
        Request request = new Request.Builder().url(url).post(requestBody.build()).build();
        // A new client is built per upload; only the read timeout is set, to 10000 ms (10 s).
        final OkHttpClient client = builder.readTimeout(10000L, TimeUnit.MILLISECONDS).build();
        // enqueue runs the call asynchronously, and both callbacks below run on OkHttp's worker
        // thread, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WLHLogUtils.d(e.getMessage());
                // The requestCode passed in is handed back unchanged, so one callback can serve
                // several uploads.
                callback.onFailure(requestCode, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status; a 4xx or 5xx reply reaches onFailure
                // with its status, any other reply goes to onSuccess for the caller to check.
                String data = response.body().string();
                WLHLogUtils.d(data);
                // isSuccessful means a status from 200 to 299; otherwise the message joins code
                // and reason, for example "404 Not Found".
                if (!response.isSuccessful()) {
                    callback.onFailure(requestCode, response.code() + " " + response.message());
                    return;
                }
                // onSuccess receives the raw body text; parsing it is left to the callback.
                callback.onSuccess(requestCode, data);
            }
        });
    }
}
