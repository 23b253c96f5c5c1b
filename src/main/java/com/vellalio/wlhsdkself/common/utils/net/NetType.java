/*
 * Enum of four network kinds, declared in the order WIFI, CMNET, CMWAP, NONE.
 */
package com.vellalio.wlhsdkself.common.utils.net;

/**
 * 网络类型
 *
 */
public enum NetType {
    WIFI, CMNET, CMWAP, NONE
}
