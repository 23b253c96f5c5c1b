/*
 * Parses a JSON array of region entries into a list, keeping the element type through an anonymous
 * TypeToken. Gson matches the public fields by name, so the JSON key must be written exactly as
 * p_code.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddressRegionBean implements Serializable {

    public static ArrayList<AddressRegionBean> getBeans(String json) {

        Type listType = new TypeToken<ArrayList<AddressRegionBean>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    /**
     * name : 北京市
     * p_code : 0
     * code : 110000
     */

    public String name;
    public int p_code;
    public int code;

}
