/*
 * Holds texts, a target URL, free-shipping numbers and a pay-type list read from JSON with Gson,
 * either from a string or from an already parsed JsonElement. Gson fills fields by their exact
 * names, so each field name must match its JSON key. The four btn1 getters turn a missing value
 * into an empty string, while the other getters can return null or 0.0. The pay-type list stays as
 * raw JSON text until getPayTypes parses it.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 配置值，payTypes 以 JSON 字符串保存
 */
public class ValueBean {

    private String detail_target_url;
    private String pop_details_staytip;
    private String btn1_text1;
    private String btn1_text2;
    private String pop1_text1;
    private String pop1_text2;
    private String btn1_text3;
    private String btn1_text4;
    /**
     * When the key is missing, both doubles stay at 0.0, so callers can't tell an absent value
     * from a zero one.
     */
    private double free_shipping_limit;
    private double free_shipping_quota;
    private String free_shipping_tips;
    /**
     * Raw JSON text of a PayTypeItemBean array, not the array itself, so setPayTypes must be given
     * JSON in that form.
     */
    private String payTypes;

    /**
     * Each factory builds a fresh Gson; malformed JSON makes Gson throw JsonSyntaxException, and a
     * null string yields null.
     */
    public static ValueBean getBean(String result) {
        return new Gson().fromJson(result, ValueBean.class);
    }

    public static ValueBean getBean(JsonElement result) {
        return new Gson().fromJson(result, ValueBean.class);
    }

    public String getBtn1_text1() {
        return btn1_text1 == null ? "" : btn1_text1;
    }

    public String getBtn1_text2() {
        return btn1_text2 == null ? "" : btn1_text2;
    }

    public String getBtn1_text3() {
        return btn1_text3 == null ? "" : btn1_text3;
    }

    public String getBtn1_text4() {
        return btn1_text4 == null ? "" : btn1_text4;
    }

    public String getDetail_target_url() {
        return detail_target_url;
    }

    public double getFree_shipping_limit() {
        return free_shipping_limit;
    }

    public double getFree_shipping_quota() {
        return free_shipping_quota;
    }

    public String getFree_shipping_tips() {
        return free_shipping_tips;
    }

    /**
     * Parses payTypes on every call, so each call returns a new array; a null payTypes gives null,
     * not an empty array.
     */
    public PayTypeItemBean[] getPayTypes() {
        return new Gson().fromJson(payTypes, PayTypeItemBean[].class);
    }

    public String getPop1_text1() {
        return pop1_text1;
    }

    public String getPop1_text2() {
        return pop1_text2;
    }

    public String getPop_details_staytip() {
        return pop_details_staytip;
    }

    public void setBtn1_text1(String btn1_text1) {
        this.btn1_text1 = btn1_text1;
    }

    public void setBtn1_text2(String btn1_text2) {
        this.btn1_text2 = btn1_text2;
    }

    public void setBtn1_text3(String btn1_text3) {
        this.btn1_text3 = btn1_text3;
    }

    public void setBtn1_text4(String btn1_text4) {
        this.btn1_text4 = btn1_text4;
    }

    public void setDetail_target_url(String detail_target_url) {
        this.detail_target_url = detail_target_url;
    }

    public void setFree_shipping_limit(double free_shipping_limit) {
        this.free_shipping_limit = free_shipping_limit;
    }

    public void setFree_shipping_quota(double free_shipping_quota) {
        this.free_shipping_quota = free_shipping_quota;
    }

    public void setFree_shipping_tips(String free_shipping_tips) {
        this.free_shipping_tips = free_shipping_tips;
    }

    public void setPayTypes(String payTypes) {
        this.payTypes = payTypes;
    }

    public void setPop1_text1(String pop1_text1) {
        this.pop1_text1 = pop1_text1;
    }

    public void setPop1_text2(String pop1_text2) {
        this.pop1_text2 = pop1_text2;
    }

    public void setPop_details_staytip(String pop_details_staytip) {
        this.pop_details_staytip = pop_details_staytip;
    }

}
