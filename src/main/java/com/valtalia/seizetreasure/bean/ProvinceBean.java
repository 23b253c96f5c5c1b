/*
 * Holds a code, a name and a p_code parsed by Gson; unlike most sibling beans, its parser takes a
 * JSON string rather than a JsonElement.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;

public class ProvinceBean {

    private int code;
    private String name;
    /**
     * Gson maps the JSON key p_code to this field by its exact name.
     */
    private int p_code;

    public static ProvinceBean objectFromData(String str) {

        return new Gson().fromJson(str, ProvinceBean.class);
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getP_code() {
        return p_code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP_code(int p_code) {
        this.p_code = p_code;
    }
}
