/*
 * Bundles channel, sessionId and showTitle, all set through the constructor, into one
 * Java-serializable value whose public fields stay mutable.
 */
package com.vellalio.wlhsdkself.business.bean;

import java.io.Serializable;

public class WLHStatisticsVideoBean implements Serializable
{
    public String channel;
    public String sessionId;
    public String showTitle;

    public WLHStatisticsVideoBean(String channel, String sessionId, String showTitle)
    {
        this.channel = channel;
        this.sessionId = sessionId;
        this.showTitle = showTitle;
    }
}
