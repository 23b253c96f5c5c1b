/*
 * Deserializes one task record with Gson into a tree of nested holder classes, each mirroring one
 * JSON sub-object such as info, bonuses, process or timer. Both getBean overloads give the same
 * result; the JsonObject one is picked when the argument's static type is JsonObject. The outer
 * bean and every nested class are Java-serializable, so a whole task can travel as one
 * Serializable value, and any nested type added later must be too.
 */
package com.vellalio.wlhsdkself.business.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class WLHTaskBean implements Serializable
{
    /**
     * A sub-object absent from the JSON leaves its field null rather than an empty holder, so
     * callers must null-check before reading, for example, info.title.
     */
    public ActivityInfo activityInfo;
    public BonusesBean bonuses;
    public ControlSwitchBean controlSwitch;
    public DbonusesBean dbonuses;
    public ExtInfoBean extInfo;
    /**
     * The wildcard element type gives Gson no target class, so entries come back as generic
     * values: objects as maps, numbers as Double, strings as String.
     */
    public List<?> extInfos;
    public FastTypeBean fastType;
    public InfoBean info;
    public NumLimitBean numLimit;
    public ProcessBean process;
    public SignInfoVoBean signInfoVo;
    public TimerBean timer;

    public static WLHTaskBean getBean(JsonObject jsonObject)
    {
        return new Gson().fromJson(jsonObject, WLHTaskBean.class);
    }

    public static WLHTaskBean getBean(JsonElement jsonElement)
    {
        return new Gson().fromJson(jsonElement, WLHTaskBean.class);
    }

    /**
     * Nested classes are static so Gson can create them without an enclosing WLHTaskBean.
     */
    public static class ActivityInfo implements Serializable
    {
        /**
         * Most sub-objects carry their own hide flag, each filled independently and false when its
         * key is absent.
         */
        public boolean hide;
        public String iconUrl;
        public String targetUrl;
    }

    public static class BonusesBean implements Serializable
    {
        public String accountCode;
        public String accountName;
        public double amount;
        public String description;
        public boolean hide;
        public boolean popularity;
        public String popularityButton;
        public String popularityContent;
        public String popularityUrl;
        public String popularityValue;
        public String popupIcon;
        public String preUuid;
        public String taskCode;
        public String taskTitle;
        public double validAmount;
    }

    public static class ControlSwitchBean implements Serializable
    {
        public boolean hide;
        public int packetType;
        public boolean show;
        public boolean showPacket;
        public boolean viewVideo;
    }

    public static class DbonusesBean implements Serializable
    {
        public String btnTips;
        public String dbonusesCode;
        public int dnum;
        public boolean hide;
    }

    public static class ExtInfoBean implements Serializable
    {
        public String iconUrl;
        public int packetIntervalTime;
        public double tomorrowAmount;
    }

    public static class FastTypeBean implements Serializable
    {
        public String buttonText;
        public String fastCode;
        public int fastType;
        public String fastValue;
        public boolean hide;
    }

    public static class InfoBean implements Serializable
    {
        public String buttonText;
        public String description;
        public int disable;
        public String headImg;
        public boolean hide;
        public int isFinish;
        public int status;
        public String taskCode;
        public String taskGroup;
        public String title;
    }

    public static class NumLimitBean implements Serializable
    {
        public boolean hide;
        public int limitType;
        public int maxNum;
        public int usedNum;
    }

    public static class ProcessBean implements Serializable
    {
        public int currentNum;
        public int destNum;
        public boolean hide;
        public int setup;
        public int type;
    }

    /**
     * Has no fields, so anything inside signInfoVo is dropped; the field is non-null only when the
     * JSON held an object under that key.
     */
    public static class SignInfoVoBean implements Serializable
    {
    }

    public static class TimerBean implements Serializable
    {
        public boolean hide;
        public int nextTime;
    }
}
