/*
 * Holds one payment-option entry parsed by Gson from a JSON element: a name, an int type, a url
 * and a default flag.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class PayTypeItemBean {

    /**
     * Gson sets this from the JSON key isDefault by field name, so the isIsDefault getter and
     * setIsDefault setter naming has no effect on parsing; an absent key leaves it false.
     */
    private boolean isDefault;

    private String payName;

    private int payType;

    private String url;

    public static PayTypeItemBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, PayTypeItemBean.class);
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
