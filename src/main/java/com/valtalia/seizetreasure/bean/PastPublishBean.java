/*
 * Holds one record parsed by Gson from a JSON element: periods, code counts, the winner's name and
 * image and a win time, each with a getter and setter.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class PastPublishBean {
    private int indianaCodeNum;
    private int periods;
    private String winCustomImg;
    private String winCustomName;
    private int winIndianaCode;
    /**
     * Kept as the raw text the JSON carried; nothing here parses it into a date or checks its
     * format.
     */
    private String winTime;

    /**
     * Gson matches JSON keys to the field names exactly, so a key such as winCustomName must keep
     * that spelling; absent keys leave ints at 0 and strings null, and a null element returns
     * null.
     */
    public static PastPublishBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, PastPublishBean.class);
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public int getPeriods() {
        return periods;
    }

    public String getWinCustomImg() {
        return winCustomImg;
    }

    public String getWinCustomName() {
        return winCustomName;
    }

    public int getWinIndianaCode() {
        return winIndianaCode;
    }

    public String getWinTime() {
        return winTime;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setWinCustomImg(String winCustomImg) {
        this.winCustomImg = winCustomImg;
    }

    public void setWinCustomName(String winCustomName) {
        this.winCustomName = winCustomName;
    }

    public void setWinIndianaCode(int winIndianaCode) {
        this.winIndianaCode = winIndianaCode;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

}
