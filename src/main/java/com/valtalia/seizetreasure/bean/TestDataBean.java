/*
 * Holds one product entry parsed by Gson, and can also parse a whole JSON object whose values are
 * arrays of such entries into a map of lists.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class TestDataBean {

    private int periods;
    private int productId;
    private String productImg;
    /**
     * An int, so a fractional JSON price makes Gson throw.
     */
    private int productPrice;
    private String productTitle;
    private String productType;
    private int progress;

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
     * TestDataBean objects inside each list; with a plain HashMap.class the elements would come
     * back as Gson's own map objects. For input {"a":[{"periods":2}]} the result maps "a" to a
     * list of one bean whose periods is 2 and other ints 0.
     */
    public static HashMap<String,ArrayList<TestDataBean>> getBeans(String response) {

        return new Gson().fromJson(response, new TypeToken<HashMap<String, ArrayList<TestDataBean>>>() {
        }.getType());
    }
    public static TestDataBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, TestDataBean.class);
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

    public int getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductType() {
        return productType;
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

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
