/*
 * Holds share text, image, url and an int type parsed by Gson, and offers two parsers that differ
 * only in input type.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ShareBean {

    private String shareDesc;
    private String shareImg;
    private String shareTitle;
    private int shareType;
    private String shareUrl;

    /**
     * Takes raw JSON text; a malformed string makes Gson throw a JsonSyntaxException, and a null
     * string returns null.
     */
    public static ShareBean objectFromData(String str) {

        return new Gson().fromJson(str, ShareBean.class);
    }
    /**
     * Same mapping as objectFromData, but reads an already parsed JsonElement, so no text parsing
     * can fail here, only type mismatches.
     */
    public static ShareBean getBean(JsonElement str) {

        return new Gson().fromJson(str, ShareBean.class);
    }
    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
