/*
 * Gathers eight strings into one object: app key and secret, base URL, a server version code and
 * four app ids (gdtAppId, ttAppId, uMengAppId, wxAppId). An instance comes only from Builder.build
 * because the constructor is private. build forwards each builder field through the matching
 * public setter, so the values can still be changed later. No value is checked or trimmed, and any
 * value never given to the builder is null.
 */
package com.vellalio.wlhsdkself.business.config;

public class WLHSelfConfig {

    private String appKey;

    private String appSecret;

    private String baseUrl;

    private String gdtAppId;

    /**
     * Held as a String rather than a number, so whatever text is passed is kept without parsing or
     * range checks.
     */
    private String severVersionCode;

    private String ttAppId;


    private String uMengAppId;

    private String wxAppId;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The getter and setter use GDTAppId capitalisation while the field and builder method use
     * gdtAppId. The TT and UMeng accessors differ from their builder methods in the same way.
     */
    public String getGDTAppId() {
        return gdtAppId;
    }

    public String getSeverVersionCode() {
        return severVersionCode;
    }

    public String getTTAppId() {
        return ttAppId;
    }

    public String getUMengAppId() {
        return uMengAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setGDTAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public void setSeverVersionCode(String severVersionCode) {
        this.severVersionCode = severVersionCode;
    }

    public void setTTAppId(String ttAppId) {
        this.ttAppId = ttAppId;
    }

    public void setUMengAppId(String uMengAppId) {
        this.uMengAppId = uMengAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * Private, so Builder is the only route to a WLHSelfConfig.
     */
    private WLHSelfConfig() {
    }

    public static class Builder {

        private String appKey;

        private String appSecret;

        private String baseUrl;

        private String gdtAppId;

        private String severVersionCode;

        private String ttAppId;

        private String uMengAppId;

        private String wxAppId;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Creates a fresh object on each call. Reusing the builder after changing one field, say
         * baseUrl, gives a second config that differs only in that field and leaves the first
         * untouched.
         */
        public WLHSelfConfig build() {
            WLHSelfConfig wlhSelfConfig = new WLHSelfConfig();
            wlhSelfConfig.setAppKey(appKey);
            wlhSelfConfig.setAppSecret(appSecret);
            wlhSelfConfig.setBaseUrl(baseUrl);
            wlhSelfConfig.setSeverVersionCode(severVersionCode);
            wlhSelfConfig.setWxAppId(wxAppId);
            wlhSelfConfig.setUMengAppId(uMengAppId);
            wlhSelfConfig.setTTAppId(ttAppId);
            wlhSelfConfig.setGDTAppId(gdtAppId);
            return wlhSelfConfig;
        }

        public Builder gdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        public Builder severVersionCode(String severVersionCode) {
            this.severVersionCode = severVersionCode;
            return this;
        }

        public Builder ttAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public Builder uMengAppId(String uMengAppId) {
            this.uMengAppId = uMengAppId;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }
    }

}
