package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:上传下载回调接口
 */
public interface BaseUploadCallback {

    /**
     * @param eventCode event code
     * @param network 返回数据
     */
    void onSuccess(String eventCode, String network);

    /**
     * @param errCode code
     * @param network 返回数据
     */
    void onFailure(String errCode, String network);
}
