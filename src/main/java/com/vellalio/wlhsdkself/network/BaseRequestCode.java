package com.vellalio.wlhsdkself.network;

/**
 * 请求码
 */

public interface BaseRequestCode {
    /**
     * 请求码为空时
     */
    int REQUEST_CODE_NULL = 10000;
}
