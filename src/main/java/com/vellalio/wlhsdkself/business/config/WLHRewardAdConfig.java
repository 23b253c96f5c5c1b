/*
 * Bundles seven values: task and scene strings, lists of account codes and WLHAdTypeBean entries,
 * a nested WLHBannerAdConfig and two listeners. The Builder gathers them through chained calls,
 * and build passes each one to a public setter on a fresh instance, so the setters remain usable
 * after construction. No field is validated or given a default, and anything not handed to the
 * builder is null.
 */
package com.vellalio.wlhsdkself.business.config;

import com.vellalio.wlhsdkself.business.WLHRewardAdListener;
import com.vellalio.wlhsdkself.business.WLHRewardAdRewardCallbackListener;
import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;

import java.util.ArrayList;

public class WLHRewardAdConfig {

    private String taskCode;

    /**
     * The list is held by reference, not copied, so adding to the caller's ArrayList after build
     * changes what this config returns.
     */
    private ArrayList<String> accountCodes;

    /**
     * Shares its reference with the caller in the same way as accountCodes. A null list and an
     * empty list are both stored unchanged.
     */
    private ArrayList<WLHAdTypeBean> adTypeBeans;

    /**
     * A whole WLHBannerAdConfig is nested here. It is built separately with its own Builder and
     * passed in ready-made.
     */
    private WLHBannerAdConfig wlhBannerAdConfig;

    private String scene;

    private WLHRewardAdListener wlhRewardAdListener;

    private WLHRewardAdRewardCallbackListener wlhRewardAdRewardCallbackListener;

    public ArrayList<String> getAccountCodes() {
        return accountCodes;
    }

    public ArrayList<WLHAdTypeBean> getAdTypeBeans() {
        return adTypeBeans;
    }

    public String getScene() {
        return scene;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public WLHBannerAdConfig getWlhBannerAdConfig() {
        return wlhBannerAdConfig;
    }

    public WLHRewardAdListener getWlhRewardAdListener() {
        return wlhRewardAdListener;
    }

    public WLHRewardAdRewardCallbackListener getWlhRewardAdRewardCallbackListener() {
        return wlhRewardAdRewardCallbackListener;
    }

    public void setAccountCodes(ArrayList<String> accountCodes) {
        this.accountCodes = accountCodes;
    }

    public void setAdTypeBeans(ArrayList<WLHAdTypeBean> adTypeBeans) {
        this.adTypeBeans = adTypeBeans;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setWlhBannerAdConfig(WLHBannerAdConfig wlhBannerAdConfig) {
        this.wlhBannerAdConfig = wlhBannerAdConfig;
    }

    public void setWlhRewardAdListener(WLHRewardAdListener wlhRewardAdListener) {
        this.wlhRewardAdListener = wlhRewardAdListener;
    }

    public void setWlhRewardAdRewardCallbackListener(WLHRewardAdRewardCallbackListener wlhRewardAdRewardCallbackListener) {
        this.wlhRewardAdRewardCallbackListener = wlhRewardAdRewardCallbackListener;
    }

    /**
     * Private, so the Builder is the only way to create an instance.
     */
    private WLHRewardAdConfig() {
    }

    public static class Builder {

        private String taskCode;

        private ArrayList<String> accountCodes;

        private ArrayList<WLHAdTypeBean> adTypeBeans;

        private WLHBannerAdConfig wlhBannerAdConfig;

        private String scene;

        private WLHRewardAdListener wlhRewardAdListener;

        private WLHRewardAdRewardCallbackListener wlhRewardAdRewardCallbackListener;

        /**
         * Stores the given list itself. A later build on the same builder places that same list in
         * the new config too.
         */
        public Builder accountCodes(ArrayList<String> accountCodes) {
            this.accountCodes = accountCodes;
            return this;
        }

        public Builder adTypeBeans(ArrayList<WLHAdTypeBean> adTypeBeans) {
            this.adTypeBeans = adTypeBeans;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current fields. The order of the setter
         * calls does not matter because each setter only assigns one field. For example, a builder
         * given only taskCode and scene yields a config whose two lists, banner config and both
         * listeners are null.
         */
        public WLHRewardAdConfig build() {
            WLHRewardAdConfig wlhRewardAdConfig = new WLHRewardAdConfig();
            wlhRewardAdConfig.setTaskCode(taskCode);
            wlhRewardAdConfig.setAccountCodes(accountCodes);
            wlhRewardAdConfig.setAdTypeBeans(adTypeBeans);
            wlhRewardAdConfig.setScene(scene);
            wlhRewardAdConfig.setWlhRewardAdListener(wlhRewardAdListener);
            wlhRewardAdConfig.setWlhBannerAdConfig(wlhBannerAdConfig);
            wlhRewardAdConfig.setWlhRewardAdRewardCallbackListener(wlhRewardAdRewardCallbackListener);
            return wlhRewardAdConfig;
        }

        public Builder scene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder taskCode(String taskCode) {
            this.taskCode = taskCode;
            return this;
        }

        public Builder wlhBannerAdConfig(WLHBannerAdConfig wlhBannerAdConfig) {
            this.wlhBannerAdConfig = wlhBannerAdConfig;
            return this;
        }

        public Builder wlhRewardAdListener(WLHRewardAdListener wlhRewardAdListener) {
            this.wlhRewardAdListener = wlhRewardAdListener;
            return this;
        }

        public Builder wlhRewardAdRewardCallbackListener(WLHRewardAdRewardCallbackListener wlhRewardAdRewardCallbackListener) {
            this.wlhRewardAdRewardCallbackListener = wlhRewardAdRewardCallbackListener;
            return this;
        }
    }

}
