/*
 * Ties together an account code, a WLHLoginWXConfig, a WLHRewardAdConfig and a
 * WLHAccountAssetsInfoCallbackListener, so one object reaches all three groups of settings. The
 * nested configs are built first with their own Builders and handed to this Builder, whose build
 * copies all four references onto a new instance through public setters. References are kept, not
 * copied, so later changes made through the nested configs' setters show through this one. Unset
 * fields are null.
 */
package com.vellalio.wlhsdkself.business.config;

import com.vellalio.wlhsdkself.business.WLHAccountAssetsInfoCallbackListener;

public class WLHWithdrawConfig {

    /**
     * Holds a single code, whereas WLHRewardAdConfig holds a list of account codes; this class
     * does not link the two.
     */
    private String accountCode;

    private WLHLoginWXConfig wlhLoginWXConfig;

    private WLHRewardAdConfig wlhRewardAdConfig;

    private WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener;

    public String getAccountCode() {
        return accountCode;
    }

    public WLHAccountAssetsInfoCallbackListener getWlhAccountAssetsInfoCallbackListener() {
        return wlhAccountAssetsInfoCallbackListener;
    }

    public WLHLoginWXConfig getWlhLoginWXConfig() {
        return wlhLoginWXConfig;
    }

    public WLHRewardAdConfig getWlhRewardAdConfig() {
        return wlhRewardAdConfig;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setWlhAccountAssetsInfoCallbackListener(WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener) {
        this.wlhAccountAssetsInfoCallbackListener = wlhAccountAssetsInfoCallbackListener;
    }

    public void setWlhLoginWXConfig(WLHLoginWXConfig wlhLoginWXConfig) {
        this.wlhLoginWXConfig = wlhLoginWXConfig;
    }

    public void setWlhRewardAdConfig(WLHRewardAdConfig wlhRewardAdConfig) {
        this.wlhRewardAdConfig = wlhRewardAdConfig;
    }

    /**
     * Private, so instances are created only through Builder.build.
     */
    private WLHWithdrawConfig() {
    }

    public static class Builder {

        private String accountCode;

        private WLHLoginWXConfig wlhLoginWXConfig;

        private WLHRewardAdConfig wlhRewardAdConfig;

        private WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener;

        public Builder accountCode(String accountCode) {
            this.accountCode = accountCode;
            return this;
        }

        /**
         * Returns a new config on each call. Nested configs passed to the builder once end up
         * shared by every config built from it.
         */
        public WLHWithdrawConfig build() {
            WLHWithdrawConfig wlhWithdrawConfig = new WLHWithdrawConfig();
            wlhWithdrawConfig.setAccountCode(accountCode);
            wlhWithdrawConfig.setWlhLoginWXConfig(wlhLoginWXConfig);
            wlhWithdrawConfig.setWlhRewardAdConfig(wlhRewardAdConfig);
            wlhWithdrawConfig.setWlhAccountAssetsInfoCallbackListener(wlhAccountAssetsInfoCallbackListener);
            return wlhWithdrawConfig;
        }

        public Builder wlhAccountAssetsInfoCallbackListener(WLHAccountAssetsInfoCallbackListener wlhAccountAssetsInfoCallbackListener) {
            this.wlhAccountAssetsInfoCallbackListener = wlhAccountAssetsInfoCallbackListener;
            return this;
        }

        public Builder wlhLoginWXConfig(WLHLoginWXConfig wlhLoginWXConfig) {
            this.wlhLoginWXConfig = wlhLoginWXConfig;
            return this;
        }

        public Builder wlhRewardAdConfig(WLHRewardAdConfig wlhRewardAdConfig) {
            this.wlhRewardAdConfig = wlhRewardAdConfig;
            return this;
        }
    }

}
