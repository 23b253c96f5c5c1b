package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:错误类型
 */
public class NetErrorType {
    /**
     * 可以显示
     */
    public static final int ERROR_TYPE_SHOW = 1;
    /**
     * 不可显示
     */
    public static final int ERROR_TYPE_CANT_SHOW = 2;
    /**
     * 数据为空
     */
    public static final int ERROR_TYPE_DATA_NULL = 3;
    /**
     * 登陆后重复登陆
     */
    public static final int ERROR_LOGIN_REPEAT = 4;
    /**
     * 系统时间被修改
     */
    public static final int ERROR_TIME = -4;

}
