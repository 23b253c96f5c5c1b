package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:Network回调接口
 */
public interface BaseCallback<T> {

    /**
     * @param eventCode event code
     * @param network 返回数据
     */
    void onSuccess(String eventCode, BaseResponse<T> network);

    /**
     * @param errCode code
     * @param network 返回数据
     */
    void onFailure(String errCode, BaseResponse<T> network);
}
