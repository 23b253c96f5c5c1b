/*
 * Holds two WLHAdTypeBean values, gdtTypeBean and ttTypeBean, created only through the nested
 * Builder because the constructor is private. build copies whatever the builder holds, and the
 * public setters let both values change afterwards.
 */
package com.vellalio.wlhsdkself.business.config;

import com.vellalio.wlhsdkself.business.bean.WLHAdTypeBean;

public class WLHBannerAdConfig {

    private WLHAdTypeBean gdtTypeBean;

    private WLHAdTypeBean ttTypeBean;

    public WLHAdTypeBean getGdtTypeBean() {
        return gdtTypeBean;
    }

    public WLHAdTypeBean getTtTypeBean() {
        return ttTypeBean;
    }

    public void setGdtTypeBean(WLHAdTypeBean gdtTypeBean) {
        this.gdtTypeBean = gdtTypeBean;
    }

    public void setTtTypeBean(WLHAdTypeBean ttTypeBean) {
        this.ttTypeBean = ttTypeBean;
    }

    /**
     * Private, so Builder.build is the only way to get an instance.
     */
    private WLHBannerAdConfig() {
    }

    public static class Builder {

        private WLHAdTypeBean gdtTypeBean;

        private WLHAdTypeBean ttTypeBean;

        /**
         * Each call returns a new object. A bean never passed to the builder comes out null.
         */
        public WLHBannerAdConfig build() {
            WLHBannerAdConfig wlhBannerAdConfig = new WLHBannerAdConfig();
            wlhBannerAdConfig.setTtTypeBean(ttTypeBean);
            wlhBannerAdConfig.setGdtTypeBean(gdtTypeBean);
            return wlhBannerAdConfig;
        }

        public Builder gdtTypeBean(WLHAdTypeBean gdtTypeBean) {
            this.gdtTypeBean = gdtTypeBean;
            return this;
        }

        public Builder ttTypeBean(WLHAdTypeBean ttTypeBean) {
            this.ttTypeBean = ttTypeBean;
            return this;
        }
    }

}
