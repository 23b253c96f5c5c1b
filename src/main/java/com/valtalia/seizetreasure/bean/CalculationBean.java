/*
 * Holds one calculation's integer figures and message plus a list of per-user entries, read by
 * Gson from a JSON tree. Through the declared List type, Gson maps each userInfo element to a
 * CalculationInfoBean.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * 计算夺宝的复合bean
 */

public class CalculationBean {

    /**
     * allIndianaCode : 100000
     * beginIndianaCode : 50000011
     * particularsMsg :
     * timeSum : 262887409
     * endResult : 87
     * userInfo : [{"lotteryTime":"2016-12-03 10:21:23.099","convertData":50000008,"customName":""}]
     */

    private int allIndianaCode;
    private int beginIndianaCode;
    private String particularsMsg;
    /**
     * timeSum is an int, so a JSON total above 2147483647 makes Gson fail rather than wrap around.
     */
    private int timeSum;
    private int endResult;
    /**
     * Left null, not empty, when the JSON has no userInfo key, so callers must check it before
     * iterating.
     */
    private List<CalculationInfoBean> userInfo;

    public static CalculationBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, CalculationBean.class);
    }

    public int getAllIndianaCode() {
        return allIndianaCode;
    }

    public int getBeginIndianaCode() {
        return beginIndianaCode;
    }

    public int getEndResult() {
        return endResult;
    }

    public String getParticularsMsg() {
        // Returns an empty string instead of null when the key is missing or null, so callers can
        // use the text directly.
        return particularsMsg == null ? "" : particularsMsg;
    }

    public int getTimeSum() {
        return timeSum;
    }

    public List<CalculationInfoBean> getUserInfo() {
        return userInfo;
    }

    public void setAllIndianaCode(int allIndianaCode) {
        this.allIndianaCode = allIndianaCode;
    }

    public void setBeginIndianaCode(int beginIndianaCode) {
        this.beginIndianaCode = beginIndianaCode;
    }

    public void setEndResult(int endResult) {
        this.endResult = endResult;
    }

    public void setParticularsMsg(String particularsMsg) {
        this.particularsMsg = particularsMsg;
    }

    public void setTimeSum(int timeSum) {
        this.timeSum = timeSum;
    }

    public void setUserInfo(List<CalculationInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

}
