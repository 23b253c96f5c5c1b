package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:服务器返回的数据结构 {"code":"1","msg":"...","data":...}，由Gson解析。
 *
 * @param <T> data类型
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    /**
     * A response made here, not by the server: a transport error's code and message, no data.
     */
    BaseResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
