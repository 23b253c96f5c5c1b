/*
 * Holds the values of a pay request object, parsed by Gson either from a JSON tree or from raw
 * text through the two objectFromData overloads, which yield the same object for the same content.
 * Gson matches JSON keys to these exact field names, including packAge and aliPaySing, so renaming
 * a field leaves it null after parsing without any error.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ApplyPayBean {
    private String appId;
    private String mchId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp and createTime are Strings, so Gson accepts them whether the JSON sends them
     * quoted or as bare numbers, and keeps the text as given.
     */
    private String timeStamp;
    private String packAge;
    private String signType;
    private String paySign;
    private String aliPaySing;
    private String orderNo;
    /**
     * The only numeric field; it stays 0 when the key is absent.
     */
    private int payPop;
    private String createTime;

    public static ApplyPayBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, ApplyPayBean.class);
    }

    public String getAliPaySing() {
        return aliPaySing;
    }

    public String getAppId() {
        return appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackAge() {
        return packAge;
    }

    public int getPayPop() {
        return payPop;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAliPaySing(String aliPaySing) {
        this.aliPaySing = aliPaySing;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public void setPayPop(int payPop) {
        this.payPop = payPop;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Uses the same mapping as the JsonElement overload but starts from raw JSON text; null or
     * empty text gives null.
     */
    public static ApplyPayBean objectFromData(String str) {

        return new Gson().fromJson(str, ApplyPayBean.class);
    }
}
