/*
 * Maps a user profile from JSON text or a parsed tree with Gson; int flags such as isAuth or
 * isNewUser default to 0 and tags to null when the key is missing.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class WLHUserInfoBean
{
    public int blacklist;
    /**
     * A long, so values beyond the int range parse without failure.
     */
    public long createTime;
    public String customKey;
    public String headImg;
    public String inviteCode;
    public int isAuth;
    public int isBindParent;
    public int isNewUser;
    public int isTradePassword;
    public int isWxLogin;
    public int level;
    public String levelStr;
    public int productId;
    public List<String> tags;
    public String userName;

    public static WLHUserInfoBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHUserInfoBean.class);
    }

    public static WLHUserInfoBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHUserInfoBean.class);
    }
}
