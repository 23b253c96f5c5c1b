/*
 * Holds three integer counts read from a JSON tree by Gson, which fills the private fields by
 * matching their names, so the setters are not used during parsing.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class AboutBean {

    private int takeGoods;
    private int completed;
    private int deliveryGoods;

    /**
     * Any count absent from the JSON stays 0, and a new Gson instance is built on each call.
     */
    public static AboutBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, AboutBean.class);
    }

    public int getCompleted() {
        return completed;
    }

    public int getDeliveryGoods() {
        return deliveryGoods;
    }

    public int getTakeGoods() {
        return takeGoods;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setDeliveryGoods(int deliveryGoods) {
        this.deliveryGoods = deliveryGoods;
    }

    public void setTakeGoods(int takeGoods) {
        this.takeGoods = takeGoods;
    }
}
