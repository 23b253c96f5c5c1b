/*
 * A plain holder of eleven strings describing the client and device, with getters and setters and
 * a nested Builder that mirrors the same fields. build() creates a new NetworkConfig and copies
 * each builder field into it through the setters, so fields never set stay null. Nothing is
 * checked, trimmed or given a default on either side.
 */
package com.vellalio.wlhsdkself.network;

/**
 * 功能描述:网络配置
 */
public class NetworkConfig {

    /**
     * 操作系统
     */
    private String os;
    /**
     * SDK版本号
     */
    private String sdkVersion;
    /**
     * 陪跑/推广员身份字段
     */
    private String customKey;
    /**
     * 媒体版本号
     */
    private String cpVersion;
    /**
     * These fields, down to telecom, have no doc comment; like the rest, they take whatever value
     * is passed, null or empty included.
     */
    private String channelId;
    private String hardwareCode;
    private String hardwareType;
    private String ssid;
    private String networkType;
    private String telecom;
    /**
     * 手机品牌
     */
    private String phoneBrand;


    public String getChannelId() {
        return channelId;
    }

    /**
     * Setters stay public after build, so a config shared between holders changes for all of them
     * when any one sets a field.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCpVersion() {
        return cpVersion;
    }

    public void setCpVersion(String cpVersion) {
        this.cpVersion = cpVersion;
    }

    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public String getHardwareCode() {
        return hardwareCode;
    }

    public void setHardwareCode(String hardwareCode) {
        this.hardwareCode = hardwareCode;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getTelecom() {
        return telecom;
    }

    public void setTelecom(String telecom) {
        this.telecom = telecom;
    }

    /**
     * Repeats the outer class's fields one by one; a new field needs a builder field, a builder
     * method, an outer getter and setter, and a line in build().
     */
    public static class Builder {

        /**
         * 操作系统
         */
        private String os;
        /**
         * SDK版本号
         */
        private String sdkVersion;
        /**
         * 陪跑/推广员身份字段
         */
        private String customKey;
        /**
         * 媒体版本号
         */
        private String cpVersion;
        private String channelId;
        private String hardwareCode;
        private String hardwareType;
        private String ssid;
        private String networkType;
        private String telecom;
        /**
         * 手机品牌
         */
        private String phoneBrand;

        /**
         * Returns a new instance on each call, and since the fields are immutable strings, later
         * builder changes don't affect configs already built.
         */
        public NetworkConfig build() {
            NetworkConfig config = new NetworkConfig();
            config.setOs(os);
            config.setCustomKey(customKey);
            config.setSdkVersion(sdkVersion);
            config.setCpVersion(cpVersion);
            config.setChannelId(channelId);
            config.setHardwareCode(hardwareCode);
            config.setHardwareType(hardwareType);
            config.setSsid(ssid);
            config.setNetworkType(networkType);
            config.setTelecom(telecom);
            config.setPhoneBrand(phoneBrand);
            return config;
        }

        /**
         * Each builder method stores its argument and returns this for chaining; calling one twice
         * keeps the last value.
         */
        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder cpVersion(String cpVersion) {
            this.cpVersion = cpVersion;
            return this;
        }

        public Builder customKey(String customKey) {
            this.customKey = customKey;
            return this;
        }

        public Builder hardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
            return this;
        }

        public Builder hardwareType(String hardwareType) {
            this.hardwareType = hardwareType;
            return this;
        }

        public Builder networkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder phoneBrand(String phoneBrand) {
            this.phoneBrand = phoneBrand;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder telecom(String telecom) {
            this.telecom = telecom;
            return this;
        }
    }
}
