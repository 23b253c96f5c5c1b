/*
 * Maps a withdraw plan from JSON with Gson, from text or a parsed tree, in a Java-serializable
 * bean; plan and rand are ints and read 0 when their keys are absent.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;

public class WLHWithdrawPlanBean implements Serializable
{
    public String pageABCode;
    public String path;
    public int plan;
    public String primitiveId;
    public int rand;

    public static WLHWithdrawPlanBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHWithdrawPlanBean.class);
    }

    public static WLHWithdrawPlanBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHWithdrawPlanBean.class);
    }
}
