/*
 * Holds one record parsed by Gson from a JSON element, with product, code-count, courier and
 * win-time fields, and exposes each field through a plain getter and setter pair. Gson fills the
 * private fields directly by reflection, matching JSON keys to field names exactly, so the setters
 * are not needed for parsing.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive or a String, so a whole instance can go
 * through Java serialization without extra work.
 */
public class MyWinOrderBean implements Serializable {

    private int baskType;
    private String courierNumber;
    private int indianaCodeNum;
    private int periods;
    private double productCost;
    private int productId;
    private String productImg;
    private String productTitle;
    private int winIndianaCode;
    private String winTime;

    /**
     * Builds a fresh Gson for each call; keys missing from the element leave ints at 0,
     * productCost at 0.0 and strings null, while a value of the wrong JSON type makes Gson throw.
     */
    public static MyWinOrderBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, MyWinOrderBean.class);
    }

    public int getBaskType() {
        return baskType;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public int getPeriods() {
        return periods;
    }

    public double getProductCost() {
        return productCost;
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

    public int getWinIndianaCode() {
        return winIndianaCode;
    }

    public String getWinTime() {
        return winTime;
    }

    public void setBaskType(int baskType) {
        this.baskType = baskType;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setProductCost(double productCost) {
        this.productCost = productCost;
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

    public void setWinIndianaCode(int winIndianaCode) {
        this.winIndianaCode = winIndianaCode;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }
}
