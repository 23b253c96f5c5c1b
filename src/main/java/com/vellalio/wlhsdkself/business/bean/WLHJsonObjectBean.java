/*
 * Parses a response of code, msg, url and a data array whose elements are kept as raw Gson
 * JsonPrimitive scalars instead of typed values.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

public class WLHJsonObjectBean
{
    public String code;
    public ArrayList<JsonPrimitive> data;
    public String msg;
    public String url;

    public static WLHJsonObjectBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHJsonObjectBean.class);
    }
}
