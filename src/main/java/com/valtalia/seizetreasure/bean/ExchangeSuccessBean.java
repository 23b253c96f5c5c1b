/*
 * Holds the parsed result of one JSON object, reachable through two parse entry points: a raw
 * string or an already-parsed Gson JsonElement. Gson binds fields by name, so the two fields
 * declared after the accessors are filled the same way as the rest. The class is Serializable, so
 * an instance can also travel through Java serialization.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and streams written before such a change fail to
 * deserialize afterwards.
 */
public class ExchangeSuccessBean implements Serializable{

    private int indianaCodeNum;
    private String progressMsg;
    private String productTitle;
    private int residueVideoNum;
    private String orderNo;
    private String winProgress;
    private int periods;
    private int videoNum;
    private String createTime;
    private double validDbb;
    private float progress;

    public static ExchangeSuccessBean objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeSuccessBean.class);
    }

    public int getIndianaCodeNum() {
        return indianaCodeNum;
    }

    public String getProgressMsg() {
        return progressMsg;
    }

    /**
     * Returns a field declared further down. The list is whatever Gson built or a caller set, and
     * it is null when the key is absent.
     */
    public List<Integer> getIndianaCode() {
        return indianaCode;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getResidueVideoNum() {
        return residueVideoNum;
    }

    public String getIndianaCodeMsg() {
        return indianaCodeMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getWinProgress() {
        return winProgress;
    }

    public float getProgress() {
        return progress;
    }

    public int getPeriods() {
        return periods;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getValidDbb() {
        return validDbb;
    }

    public void setIndianaCodeNum(int indianaCodeNum) {
        this.indianaCodeNum = indianaCodeNum;
    }

    public void setProgressMsg(String progressMsg) {
        this.progressMsg = progressMsg;
    }

    public void setIndianaCode(List<Integer> indianaCode) {
        this.indianaCode = indianaCode;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setResidueVideoNum(int residueVideoNum) {
        this.residueVideoNum = residueVideoNum;
    }

    public void setIndianaCodeMsg(String indianaCodeMsg) {
        this.indianaCodeMsg = indianaCodeMsg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setWinProgress(String winProgress) {
        this.winProgress = winProgress;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setValidDbb(double validDbb) {
        this.validDbb = validDbb;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    private List<Integer> indianaCode;
    private String indianaCodeMsg;
    /**
     * Overload for callers that already hold a JsonElement. A null element or a JSON null returns
     * null, and a kind mismatch throws JsonSyntaxException.
     */
    public static ExchangeSuccessBean objectFromData(JsonElement jsonElement) {
        return new Gson().fromJson(jsonElement, ExchangeSuccessBean.class);
    }
}
