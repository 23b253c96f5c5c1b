/*
 * Holds one record parsed by Gson from a JSON element, joining product id, title and image with
 * the winner's name, image, code and win time for a given periods value.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class RecentlyWinBean {

    private int periods;
    private int productId;
    private String productImg;
    private String productTitle;
    private String winCustomImg;
    private String winCustomName;
    /**
     * An int, so a JSON code that exceeds the int range or carries a fraction makes Gson throw
     * rather than truncate.
     */
    private int winIndianaCode;
    /**
     * Kept as the raw string from the JSON; nothing here parses or checks its format.
     */
    private String winTime;

    /**
     * Builds a new Gson per call and fills fields by exact key name; missing keys leave ints at 0
     * and strings null, and a null element returns null.
     */
    public static RecentlyWinBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, RecentlyWinBean.class);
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
