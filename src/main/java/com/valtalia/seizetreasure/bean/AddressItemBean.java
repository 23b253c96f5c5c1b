/*
 * Describes one saved address that Gson builds either from raw JSON text with getBean or from an
 * already parsed tree with objectFromData. Both paths fill the private fields by name, so JSON
 * keys must match the field names exactly. The class implements Serializable, so a whole instance
 * can be written with standard Java serialization.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 地址bean
 */
public class AddressItemBean implements Serializable {
    /**
     * Parses a JSON string. Gson throws on text whose shape does not fit these fields, and keys
     * absent from the text leave fields null, 0 or false.
     */
    public static AddressItemBean getBean(String json) {
        return new Gson().fromJson(json, AddressItemBean.class);
    }


    /**
     * province : 北京市
     * city : 北京市
     * region : 宣武区
     * areaCode :
     * postCode : 8888888
     * detailAddress :
     * defaultStatus : false
     * modifyTime : 1494999954129
     * name :
     * createTime : 1494999954129
     * phone :
     * customKey :
     * addressId : 174
     */

    private String province;
    private String city;
    private String region;
    private String areaCode;
    private String postCode;
    private String detailAddress;
    /**
     * Left false when the JSON omits the key.
     */
    private boolean defaultStatus;
    /**
     * Both time fields are long so that values beyond the int range, such as the 13-digit sample
     * above, still parse; an int field would make Gson fail on them.
     */
    private long modifyTime;
    private String name;
    private long createTime;
    private String phone;
    private String customKey;
    /**
     * addressId is an int, so a numeric JSON value with a fraction or beyond the int range makes
     * parsing fail.
     */
    private int addressId;

    public static AddressItemBean objectFromData(JsonElement str) {
        return new Gson().fromJson(str, AddressItemBean.class);
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCity() {
        return city;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomKey() {
        return customKey;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
