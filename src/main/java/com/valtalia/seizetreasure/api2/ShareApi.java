/*
 * Supports sharing a win: uploading an image, listing the user's share records and publishing a
 * share post. The two Rx methods use the api2 pipeline and deliver a typed BaseResponse on the
 * Android main thread under a fixed tag. uploadFile instead sends a multipart form with OkHttp's
 * asynchronous enqueue, so its BaseUploadCallback runs on an OkHttp worker thread. That callback
 * gets plain strings: the raw body on success, or an error text on failure. Callers that update
 * views from the upload result must switch to the main thread themselves.
 */
package com.valtalia.seizetreasure.api2;

import com.google.gson.JsonArray;
import com.valtalia.seizetreasure.base.NetworkInitializer;
import com.valtalia.seizetreasure.base.SeizeTreasureApi;
import com.valtalia.seizetreasure.bean.ShareRecordBean;
import com.vellalio.wlhsdkself.network.BaseApiManager;
import com.vellalio.wlhsdkself.network.BaseCallback;
import com.vellalio.wlhsdkself.network.BaseResponse;
import com.vellalio.wlhsdkself.network.BaseRxSubscriber;
import com.vellalio.wlhsdkself.network.BaseUploadCallback;
import com.vellalio.wlhsdkself.network.RequestUtils;
import com.vellalio.wlhsdkself.wlhsdk.sdk.WLHSdkSelf;
import com.vellalio.wlhsdkself.wlhsdk.utils.WLHLogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
 * uploadFile posts through its own OkHttpClient, while the other methods go through
 * BaseApiManager.
 */
public class ShareApi extends NetworkInitializer {

    /**
     * 上传图片
     *
     * @param requestUrl 请求Url
     * @param requestTag 请求标识，方便在回调中区分
     * @param file       上传文件
     * @param callback
     */
    public void uploadFile(final String requestUrl, final String requestTag,
                           File file, BaseUploadCallback callback) {
        // A fresh builder on each call, so every upload uses its own client, with only the read
        // timeout changed from OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With a null file no part is added, and MultipartBody.Builder.build() throws
        // IllegalStateException for a form with no parts, so the upload stops before any request
        // is made.
        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            String filename = file.getName();
            // The form field named productId carries the SDK app key from WLHSdkSelf.
            multipartBodyBuilder.addFormDataPart("productId", WLHSdkSelf.getAppKey());
            multipartBodyBuilder.addFormDataPart("files", filename, body);
        }
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(multipartBodyBuilder.build())
                .build();
        // 10 * 1000 ms is a ten-second read timeout; a slower reply ends in onFailure with the
        // timeout's message.
        builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation; e.getMessage() can be null,
                // and that null is what the callback receives.
                WLHLogUtils.d(e.getMessage());
                callback.onFailure(requestTag, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status is; a 4xx or 5xx reply reaches
                // onFailure with its status.
                String result = response.body().string();
                // The whole response body is logged, for error statuses as well.
                WLHLogUtils.d(result);
                if (!response.isSuccessful()) {
                    // For example, a 500 reply with the message Internal Server Error reaches the
                    // callback as "500 Internal Server Error".
                    callback.onFailure(requestTag, response.code() + " " + response.message());
                    return;
                }
                // The body is passed on as an unparsed string; string() has already consumed and
                // closed it, so it cannot be read again from response.
                callback.onSuccess(requestTag, result);
            }
        });
    }

    /**
     * baskStatus is sent as given alongside the paging fields, and the reply is typed as a list of
     * ShareRecordBean.
     */
    public void getShareRecords(int pageNum, int pageSize, int baskStatus, final BaseCallback callback) {
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .put("baskStatus", baskStatus)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .getShareRecords(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<ArrayList<ShareRecordBean>>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<ArrayList<ShareRecordBean>> baseResponse, String msg) {
                        callback.onFailure("request_share_record", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<ArrayList<ShareRecordBean>> baseResponse, String msg) {
                        callback.onSuccess("request_share_record", baseResponse);
                    }
                });
    }

    /**
     * All eight share fields go into one flat body, in whatever form the caller supplies; winTime
     * travels as a string and winIndianaCode as an int.
     */
    public void shareToPublish(String productTitle, String productImg, int periods, int winIndianaCode,
                               String baskSingleImg, String baskSingleContent, int productId, String winTime,
                               final BaseCallback callback) {
        RequestBody requestBody = new RequestUtils.RequestBuilder()
                .put("productTitle", productTitle)
                .put("productImg", productImg)
                .put("periods", periods)
                .put("winIndianaCode", winIndianaCode)
                .put("baskSingleImg", baskSingleImg)
                .put("baskSingleContent", baskSingleContent)
                .put("productId", productId)
                .put("winTime", winTime)
                .build();
        ((SeizeTreasureApi) BaseApiManager.getServiceInstance())
                .releaseShare(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseRxSubscriber<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onErrorResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onFailure("request_to_share", baseResponse);
                    }

                    @Override
                    protected void onNextResp(BaseResponse<JsonArray> baseResponse, String msg) {
                        callback.onSuccess("request_to_share", baseResponse);
                    }
                });
    }
}
