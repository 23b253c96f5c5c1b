/*
 * Holds one record parsed by Gson from a JSON element, combining a text body and an image list
 * with product fields and the winner's name, image, code and win time. Every getter returns the
 * stored field as is and every setter replaces it, with no checks.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ShareRecordBean {

    private String baskSingleContent;
    /**
     * Must come from a JSON array of strings; an absent key leaves it null, so callers should not
     * assume an empty list.
     */
    private List<String> baskSingleImg;
    private int periods;
    private int productId;
    private String productImg;
    private String productTitle;
    private String winCustomImg;
    private String winCustomName;
    private int winIndianaCode;
    private String winTime;

    /**
     * Gson matches keys to the exact field names; missing ints read 0, missing strings and the
     * list read null.
     */
    public static ShareRecordBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, ShareRecordBean.class);
    }

    public String getBaskSingleContent() {
        return baskSingleContent;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean's images.
     */
    public List<String> getBaskSingleImg() {
        return baskSingleImg;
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

    public void setBaskSingleContent(String baskSingleContent) {
        this.baskSingleContent = baskSingleContent;
    }

    public void setBaskSingleImg(List<String> baskSingleImg) {
        this.baskSingleImg = baskSingleImg;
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
