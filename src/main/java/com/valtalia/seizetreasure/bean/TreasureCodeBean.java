/*
 * Holds a creation time string and a list of code strings, parsed by Gson from a JSON element.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class TreasureCodeBean {

    private String createTime;
    /**
     * Filled from a JSON array; an absent key leaves it null, not empty, and the getter returns
     * this same list.
     */
    private List<String> userIndianaCode;

    public static TreasureCodeBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, TreasureCodeBean.class);
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getUserIndianaCode() {
        return userIndianaCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserIndianaCode(List<String> userIndianaCode) {
        this.userIndianaCode = userIndianaCode;
    }
}
