/*
 * Maps one JSON object onto eight flat fields through Gson. The only entry point takes a
 * JsonElement, and absent keys leave ints at 0 and Strings at null.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class FreeCommandBean{

    private int luckyValue;
    private int productCost;
    /**
     * The only count-like field typed as String. A JSON number here is still accepted and kept as
     * its text, so 12 arrives as "12".
     */
    private String peopleNum;
    private int periods;
    private int productId;
    private String productImg;
    private int productRecommendCost;
    private String productTitle;

    /**
     * Returns null for a null element or a JSON null. Every int field must receive a whole number,
     * or the call throws JsonSyntaxException.
     */
    public static FreeCommandBean objectFromData(JsonElement jsonElement) {
        return new Gson().fromJson(jsonElement, FreeCommandBean.class);
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public int getProductCost() {
        return productCost;
    }

    public String getPeopleNum() {
        return peopleNum;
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

    public int getProductRecommendCost() {
        return productRecommendCost;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public void setProductCost(int productCost) {
        this.productCost = productCost;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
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

    public void setProductRecommendCost(int productRecommendCost) {
        this.productRecommendCost = productRecommendCost;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
}
