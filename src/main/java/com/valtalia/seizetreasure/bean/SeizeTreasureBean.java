/*
 * Holds one list entry parsed by Gson from a JSON element: product id, title, image, price,
 * periods and a progress int.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class SeizeTreasureBean{

    private int periods;
    private int productId;
    private String productImg;
    /**
     * A double, so a JSON price such as 9.5 keeps its fraction, and an integer such as 10 reads as
     * 10.0.
     */
    private double productPrice;
    private String productTitle;
    /**
     * An int; a fractional JSON progress value makes Gson throw instead of rounding.
     */
    private int progress;

    /**
     * Missing keys leave numbers at zero and strings null.
     */
    public static SeizeTreasureBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, SeizeTreasureBean.class);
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

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getProgress() {
        return progress;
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

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
