/*
 * Carries two URL strings and a WLHAccountUserInfoCallbackListener as one config object. Callers
 * fill a Builder with chained calls and then call build, which hands each stored value to the
 * matching setter on the new object. Nothing is checked, so unset fields stay null, and the
 * getters return exactly what was set, including the listener reference itself.
 */
package com.vellalio.wlhsdkself.business.config;

import com.vellalio.wlhsdkself.business.WLHAccountUserInfoCallbackListener;

public class WLHLoginWXConfig {

    private String privacyUrl;

    private String userUrl;

    private WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener;

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public WLHAccountUserInfoCallbackListener getWlhAccountUserInfoCallbackListener() {
        return wlhAccountUserInfoCallbackListener;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public void setWlhAccountUserInfoCallbackListener(WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
        this.wlhAccountUserInfoCallbackListener = wlhAccountUserInfoCallbackListener;
    }

    /**
     * Private, so instances come only from Builder.build. The setters stay public, so code holding
     * a built config can still replace its values.
     */
    private WLHLoginWXConfig() {
    }

    public static class Builder {

        private String privacyUrl;

        private String userUrl;

        private WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener;

        /**
         * The builder is not reset after this call, so calling build twice yields two separate
         * configs that share the same listener object.
         */
        public WLHLoginWXConfig build() {
            WLHLoginWXConfig wlhLoginWXConfig = new WLHLoginWXConfig();
            wlhLoginWXConfig.setUserUrl(userUrl);
            wlhLoginWXConfig.setPrivacyUrl(privacyUrl);
            wlhLoginWXConfig.setWlhAccountUserInfoCallbackListener(wlhAccountUserInfoCallbackListener);
            return wlhLoginWXConfig;
        }

        public Builder privacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder userUrl(String userUrl) {
            this.userUrl = userUrl;
            return this;
        }

        public Builder wlhAccountUserInfoCallbackListener(WLHAccountUserInfoCallbackListener wlhAccountUserInfoCallbackListener) {
            this.wlhAccountUserInfoCallbackListener = wlhAccountUserInfoCallbackListener;
            return this;
        }
    }

}
