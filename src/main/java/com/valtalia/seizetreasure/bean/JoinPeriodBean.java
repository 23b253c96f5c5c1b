/*
 * Maps one JSON object onto six fields through Gson, with a single entry point that takes a
 * JsonElement. Only indianaCodeNum is numeric; orderTime is kept as the raw string and is not
 * parsed into a date or time.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JoinPeriodBean {

    private String customKey;
    private int indianaCodeNum;
    private String customImg;
    private String customName;
    private String orderTime;
    private String orderNo;

    /**
     * Gson binds by field name, so the JSON must use customKey, customImg and the rest exactly as
     * spelled. Unmatched keys are ignored.
     */
    public static JoinPeriodBean objectFromData(JsonElement jsonElement) {
        return new Gson().fromJson(jsonElement, JoinPeriodBean.class);
    }


    public String getCustomKey() {
        return customKey;
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public String getCustomImg() {
        return customImg;
    }

    public String getCustomName() {
        return customName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setCustomImg(String customImg) {
        this.customImg = customImg;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
