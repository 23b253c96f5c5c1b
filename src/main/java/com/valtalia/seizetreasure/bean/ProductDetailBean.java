/*
 * Holds one detailed record parsed by Gson from a JSON element, combining code counts, status and
 * progress ints, image lists and a nested winner block. The outer object and the nested
 * CowryWinCustomMsgVoBean each have their own objectFromData, so a caller can parse the whole
 * record at once or parse the nested block alone from a sub-element. Gson walks the JSON tree
 * once, building the nested object and the two String lists as it meets their keys.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ProductDetailBean {

    private int allIndianaCode;
    /**
     * Filled from a JSON object under the key cowryWinCustomMsgVo; when the key is absent or null
     * the field stays null, so callers must check before reading the winner fields.
     */
    private CowryWinCustomMsgVoBean cowryWinCustomMsgVo;
    /**
     * Gson builds this list from a JSON array of values; an absent key leaves it null rather than
     * empty, and the same holds for productImg.
     */
    private List<String> indianaCodeList;
    private int indianaNum;
    private int indianaStatus;
    private int periods;
    private int periodsIndianaCodeNum;
    private String productConImg;
    private int productId;
    /**
     * Unlike productConImg, which is one string, this key must hold a JSON array; a plain string
     * here makes Gson throw.
     */
    private List<String> productImg;
    /**
     * Declared int, so a fractional JSON value such as 9.5 makes Gson throw a JsonSyntaxException
     * instead of rounding; SeizeTreasureBean keeps its price as a double.
     */
    private int productPrice;
    private String productTitle;
    private int progress;
    private int progressType;
    private int residueIndianaCode;
    private int todayResidueIndianaCode;
    private int winIndianaCode;
    private int winStatus;

    /**
     * Parses the whole tree in one pass with a new Gson instance, including the nested winner
     * block and both lists; a null element yields null.
     */
    public static ProductDetailBean objectFromData(JsonElement str) {

        return new Gson().fromJson(str, ProductDetailBean.class);
    }

    public int getAllIndianaCode() {
        return allIndianaCode;
    }

    public CowryWinCustomMsgVoBean getCowryWinCustomMsgVo() {
        return cowryWinCustomMsgVo;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it show up in this bean.
     */
    public List<String> getIndianaCodeList() {
        return indianaCodeList;
    }

    public int getIndianaNum() {
        return indianaNum;
    }

    public int getIndianaStatus() {
        return indianaStatus;
    }

    public int getPeriods() {
        return periods;
    }

    public int getPeriodsIndianaCodeNum() {
        return periodsIndianaCodeNum;
    }

    public String getProductConImg() {
        return productConImg;
    }

    public int getProductId() {
        return productId;
    }

    public List<String> getProductImg() {
        return productImg;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressType() {
        return progressType;
    }

    public int getResidueIndianaCode() {
        return residueIndianaCode;
    }

    public int getTodayResidueIndianaCode() {
        return todayResidueIndianaCode;
    }

    public int getWinIndianaCode() {
        return winIndianaCode;
    }

    public int getWinStatus() {
        return winStatus;
    }

    public void setAllIndianaCode(int allIndianaCode) {
        this.allIndianaCode = allIndianaCode;
    }

    public void setCowryWinCustomMsgVo(CowryWinCustomMsgVoBean cowryWinCustomMsgVo) {
        this.cowryWinCustomMsgVo = cowryWinCustomMsgVo;
    }

    public void setIndianaCodeList(List<String> indianaCodeList) {
        this.indianaCodeList = indianaCodeList;
    }

    public void setIndianaNum(int indianaNum) {
        this.indianaNum = indianaNum;
    }

    public void setIndianaStatus(int indianaStatus) {
        this.indianaStatus = indianaStatus;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setPeriodsIndianaCodeNum(int periodsIndianaCodeNum) {
        this.periodsIndianaCodeNum = periodsIndianaCodeNum;
    }

    public void setProductConImg(String productConImg) {
        this.productConImg = productConImg;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImg(List<String> productImg) {
        this.productImg = productImg;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setResidueIndianaCode(int residueIndianaCode) {
        this.residueIndianaCode = residueIndianaCode;
    }

    public void setTodayResidueIndianaCode(int todayResidueIndianaCode) {
        this.todayResidueIndianaCode = todayResidueIndianaCode;
    }

    public void setWinIndianaCode(int winIndianaCode) {
        this.winIndianaCode = winIndianaCode;
    }

    public void setWinStatus(int winStatus) {
        this.winStatus = winStatus;
    }

    /**
     * Static nested class, so Gson can create it without an outer instance; it holds the winner's
     * name and image, a people count, two time strings and a code.
     */
    public static class CowryWinCustomMsgVoBean {
        private String customImg;
        private String customName;
        private String partTime;
        private int peopleNum;
        private int winIndianaCode;
        private String winTime;

        /**
         * Lets a caller parse just the nested block, for example the element found under
         * cowryWinCustomMsgVo, without parsing the outer record.
         */
        public static CowryWinCustomMsgVoBean objectFromData(JsonElement str) {

            return new Gson().fromJson(str, CowryWinCustomMsgVoBean.class);
        }

        public String getCustomImg() {
            return customImg;
        }

        public String getCustomName() {
            return customName;
        }

        public String getPartTime() {
            return partTime;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public int getWinIndianaCode() {
            return winIndianaCode;
        }

        public String getWinTime() {
            return winTime;
        }

        public void setCustomImg(String customImg) {
            this.customImg = customImg;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public void setPartTime(String partTime) {
            this.partTime = partTime;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public void setWinIndianaCode(int winIndianaCode) {
            this.winIndianaCode = winIndianaCode;
        }

        public void setWinTime(String winTime) {
            this.winTime = winTime;
        }
    }
}
