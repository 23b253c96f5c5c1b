/*
 * Reads a reward configuration from JSON text with Gson; redpackets becomes a list of RewardItem
 * whose value stays a string, and the list is null when the key is absent.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WLHNewUserRewardBean
{
    public double exitButton;
    public String guidanceTips;
    public ArrayList<RewardItem> redpackets;
    public String taskCode;

    public static class RewardItem
    {
        public String value;
    }

    public static WLHNewUserRewardBean getBean(String json)
    {
        return new Gson().fromJson(json, WLHNewUserRewardBean.class);
    }
}
