/*
 * Maps account money figures from JSON, either one object through objectFromData or a JSON array
 * through getBeans. Gson writes the private fields directly by name, and keys missing from the
 * text leave 0 or null.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AccountInfoBean {
    /**
     * totalMoney : 0.0
     * validMoney : 0.0
     * currentDayMoney : 0.0
     * currentMonthMoney : 0
     * accountCode :
     */

    private double totalMoney;
    private double validMoney;
    private double currentDayMoney;
    /**
     * Unlike the other amounts this field is an int, so a fractional JSON value here makes Gson
     * fail parsing rather than truncate it.
     */
    private int currentMonthMoney;
    private String accountCode;

    public static ArrayList<AccountInfoBean> getBeans(String json) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so each
        // array item becomes an AccountInfoBean rather than a generic map.
        Type listType = new TypeToken<ArrayList<AccountInfoBean>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    public static AccountInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, AccountInfoBean.class);
    }

    public String getAccountCode() {
        return accountCode;
    }

    public double getCurrentDayMoney() {
        return currentDayMoney;
    }

    public int getCurrentMonthMoney() {
        return currentMonthMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getValidMoney() {
        return validMoney;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setCurrentDayMoney(double currentDayMoney) {
        this.currentDayMoney = currentDayMoney;
    }

    public void setCurrentMonthMoney(int currentMonthMoney) {
        this.currentMonthMoney = currentMonthMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setValidMoney(double validMoney) {
        this.validMoney = validMoney;
    }
}
