/*
 * Gathers the lists behind one JSON response: two lists of SeizeTreasureBean, one of
 * RecentlyWinBean, one of CarouselListBean and one of plain strings. Gson builds each element by
 * reflection on its declared type. A missing key leaves its list null, not empty, so callers that
 * iterate must check for null first.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class HomePageBean{

    private List<SeizeTreasureBean> hotStyleList;
    private List<CarouselListBean> carouselList;
    /**
     * The JSON key is indianaCodeList, taken from the field name, while each element is parsed as
     * a RecentlyWinBean.
     */
    private List<RecentlyWinBean> indianaCodeList;
    private List<SeizeTreasureBean> progressList;
    private List<String> msgList;

    public List<SeizeTreasureBean> getHotStyleList() {
        return hotStyleList;
    }

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public List<RecentlyWinBean> getIndianaCodeList() {
        return indianaCodeList;
    }

    public List<SeizeTreasureBean> getProgressList() {
        return progressList;
    }

    public List<String> getMsgList() {
        return msgList;
    }

    public void setHotStyleList(List<SeizeTreasureBean> hotStyleList) {
        this.hotStyleList = hotStyleList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setIndianaCodeList(List<RecentlyWinBean> indianaCodeList) {
        this.indianaCodeList = indianaCodeList;
    }

    public void setProgressList(List<SeizeTreasureBean> progressList) {
        this.progressList = progressList;
    }

    public void setMsgList(List<String> msgList) {
        this.msgList = msgList;
    }

    /**
     * Parses each carousel entry. type is an int, so it needs a whole JSON number.
     */
    public static class CarouselListBean {

        private String img;
        private String target;
        private int type;

        public static CarouselListBean objectFromData(JsonElement jsonElement) {

            return new Gson().fromJson(jsonElement, CarouselListBean.class);
        }


        public String getImg() {
            return img;
        }

        public String getTarget() {
            return target;
        }

        public int getType() {
            return type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Parses the whole page, nested lists included, in one call. A null or JSON-null element
     * returns null instead of a bean with empty lists.
     */
    public static HomePageBean objectFromData(JsonElement jsonElement) {

        return new Gson().fromJson(jsonElement, HomePageBean.class);
    }
}
