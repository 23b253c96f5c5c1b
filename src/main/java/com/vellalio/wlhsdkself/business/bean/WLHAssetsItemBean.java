/*
 * Maps account money figures from JSON with Gson: one object from text or from a parsed tree, or a
 * whole JSON array at once. Keys must match the field names exactly, and absent keys leave 0.0 or
 * null.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class WLHAssetsItemBean
{
    public String accountCode;
    public double currentDayMoney;
    public double currentMonthMoney;
    public double totalMoney;
    public double validMoney;

    public static WLHAssetsItemBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHAssetsItemBean.class);
    }

    public static ArrayList<WLHAssetsItemBean> getBeans(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, new TypeToken<ArrayList<WLHAssetsItemBean>>()
        {
        }.getType());
    }

    public static WLHAssetsItemBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHAssetsItemBean.class);
    }
}
