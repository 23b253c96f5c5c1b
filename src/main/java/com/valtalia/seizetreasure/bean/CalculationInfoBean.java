/*
 * Maps one userInfo entry from a JSON tree; Gson fills the fields by name and leaves missing ones
 * null or 0.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 计算夺宝的明细bean
 * <p>
 * userInfo 的单条数据
 */
public class CalculationInfoBean {

    /**
     * lotteryTime : 2016-12-03 10:21:23.099
     * convertData : 50000008
     * customName :
     */
    private String lotteryTime;
    /**
     * convertData is an int, so a JSON value outside the int range or with a fraction makes
     * parsing fail.
     */
    private int convertData;
    private String customName;

    public static CalculationInfoBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, CalculationInfoBean.class);
    }

    public int getConvertData() {
        return convertData;
    }

    public String getCustomName() {
        return customName;
    }

    /**
     * Returns the time exactly as the text from the JSON, with no date parsing.
     */
    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setConvertData(int convertData) {
        this.convertData = convertData;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }
}
