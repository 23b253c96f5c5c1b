/*
 * Maps one JSON object onto three flat fields plus a list of TreasureCodeBean, built through Gson
 * from a JsonElement.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class MyCodeBean{

    /**
     * Read straight from the JSON, not counted from cowryRecordList, so the two can disagree; a
     * missing list stays null while this stays 0.
     */
    private int indianaCodeNum;
    private String customName;
    private String customImg;
    private List<TreasureCodeBean> cowryRecordList;

    public static MyCodeBean objectFromData(JsonElement jsonElement) {

        return new Gson().fromJson(jsonElement, MyCodeBean.class);
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public String getCustomName() {
        return customName;
    }

    public String getCustomImg() {
        return customImg;
    }

    public List<TreasureCodeBean> getCowryRecordList() {
        return cowryRecordList;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomImg(String customImg) {
        this.customImg = customImg;
    }

    public void setCowryRecordList(List<TreasureCodeBean> cowryRecordList) {
        this.cowryRecordList = cowryRecordList;
    }

}
