/*
 * Holds a user's profile fields as public members filled by Gson, with overloads that read raw
 * JSON text or a parsed element.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class UserInfoBean {

    public String headImg;

    public int blacklist;

    /**
     * A long, so a JSON number past the int range such as 3000000000 still fits.
     */
    public long createTime;

    public int isAuth;

    public String customKey;

    public String inviteCode;

    public String levelStr;

    public int level;

    public int isBindParent;

    public int isTradePassword;

    public int isNewUser;

    public String userName;
    public List<String> tags;
    public int isWxLogin;
    //商品ID
    public int productId;
    public static UserInfoBean getBean(String json){
        return new Gson().fromJson(json,UserInfoBean.class);
    }
    public static UserInfoBean getBean(JsonElement json){
        return new Gson().fromJson(json,UserInfoBean.class);
    }
}
