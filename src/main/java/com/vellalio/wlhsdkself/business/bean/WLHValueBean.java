/*
 * Maps a small set of text snippets from JSON text or a parsed tree with Gson; each field matches
 * its key exactly and stays null when the key is absent.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class WLHValueBean
{
    public String content;
    public String pop_achieve_tips;
    public String video_ad_tips;
    public String withdraw_tips_long;
    public String withdraw_tips_short;

    public static WLHValueBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHValueBean.class);
    }

    public static WLHValueBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHValueBean.class);
    }
}
