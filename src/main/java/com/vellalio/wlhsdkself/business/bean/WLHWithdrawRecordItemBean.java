/*
 * Maps one withdraw record from JSON text or a parsed tree with Gson, each key matched to the
 * field of the same name.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class WLHWithdrawRecordItemBean
{
    public String accountDesc;
    /**
     * amount and serviceFee are ints, so a fractional JSON number such as 1.5 makes Gson fail the
     * whole parse instead of rounding.
     */
    public int amount;
    public long createTime;
    public int serviceFee;
    public String statusDesc;
    public String target;
    public String targetTypeDesc;
    public String title;
    public int type;

    public static WLHWithdrawRecordItemBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHWithdrawRecordItemBean.class);
    }

    public static WLHWithdrawRecordItemBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHWithdrawRecordItemBean.class);
    }
}
