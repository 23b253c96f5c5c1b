/*
 * Describes one withdraw list entry parsed from JSON with Gson, and as a MultiItemEntity it lets a
 * BaseRecyclerViewAdapterHelper multi-type adapter choose its layout from itemType.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class WLHWithdrawItemBean implements MultiItemEntity
{
    public String accountCode;
    public String buttonText;
    public double currentNum;
    public int destNum;
    public FastBean fast;
    public boolean isEmpty;
    public int itemType;
    public String limitMsg;
    public int nextTime;
    public String pointCode;
    public int process;
    public int spanSize;
    public int status;
    public String subLimitMsg;
    public String subject;
    public String subject1;
    public String subject2;
    public String title;
    public String unionStr;

    public static WLHWithdrawItemBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHWithdrawItemBean.class);
    }

    /**
     * Returns the raw itemType field, which is 0 when the JSON lacks that key, so the entry gets
     * the layout the adapter registered for 0.
     */
    @Override
    public int getItemType()
    {
        return itemType;
    }

    public static WLHWithdrawItemBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHWithdrawItemBean.class);
    }

    /**
     * fastType is a String here, unlike the int of the same name in WLHTaskBean.FastTypeBean, so
     * values cannot be copied across without conversion.
     */
    public static class FastBean
    {
        public String buttonText;
        public String fastCode;
        public String fastType;
    }
}
