/*
 * Holds one record parsed by Gson from a JSON element: a cowryStatus int, a code count, periods,
 * product id, title and image, and a win time string.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class TreasureRecordBean {

    /**
     * Raw int taken straight from the JSON; nothing here checks which values are allowed, and an
     * absent key reads 0.
     */
    private int cowryStatus;
    private int indianaCodeNum;
    private int periods;
    private int productId;
    private String productImg;
    private String productTitle;
    /**
     * Stays null when the JSON omits it, so callers should check before displaying or parsing it.
     */
    private String winTime;

    /**
     * Uses a new Gson per call; a null element returns null and a value of the wrong JSON type
     * makes Gson throw.
     */
    public static TreasureRecordBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, TreasureRecordBean.class);
    }

    public int getCowryStatus() {
        return cowryStatus;
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public int getPeriods() {
        return periods;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getWinTime() {
        return winTime;
    }

    public void setCowryStatus(int cowryStatus) {
        this.cowryStatus = cowryStatus;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }
}
