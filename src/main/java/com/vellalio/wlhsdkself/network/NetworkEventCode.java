/*
 * String tags that BaseRxSubscriber passes to onNextResp or onErrorResp; each server code it
 * recognises, such as "1" or "90001", maps to the constant with the same digits.
 */
package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:网络回调事件码
 */
public interface NetworkEventCode {

    String NETWORK_EVENT_CODE_1 = "network_event_code_1";//请求成功
    String NETWORK_EVENT_CODE_100000 = "network_event_code_100000";//请求码100000异地登陆
    String NETWORK_EVENT_CODE_200001 = "network_event_code_200001";//无数据
    String NETWORK_EVENT_CODE_200002 = "network_event_code_200002";//错误信息错误
    String NETWORK_EVENT_CODE_300001 = "network_event_code_300001";//无邀请码
    String NETWORK_EVENT_CODE_400001 = "network_event_code_400001";//已经认证
    String NETWORK_EVENT_CODE_90001 = "network_event_code_90001";//领航APP端账号未激活或账户未绑定微信
    String NETWORK_EVENT_CODE_90002 = "network_event_code_90002";//领航APP端会员状态异常
    /**
     * Shared by transport failures and by any server code that BaseRxSubscriber does not list.
     */
    String NETWORK_EVENT_CODE_0 = "network_event_code_0";//非操作性错误提示
}
