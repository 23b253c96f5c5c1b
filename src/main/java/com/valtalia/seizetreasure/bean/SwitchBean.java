/*
 * Holds a flat set of settings parsed by Gson, each kept as a public String field named exactly as
 * its JSON key.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class SwitchBean {


    /**
     * Every field is a String; Gson's string reader also accepts JSON numbers and booleans and
     * stores their text, so a value such as 0.5 arrives as "0.5" and callers must parse it
     * themselves.
     */
    public String ad_all_type;
    public String can_db_v1;
    public String is_toufan_call_back;
    public String s_shenhe;
    public String switch_advert_type1;
    public String switch_advert_type1_advertiser_probability;
    public String switch_advert_type1_close_pop_show_probability;
    public String switch_advert_type1_init_popup;
    public String switch_advert_type1_interval_popup;
    public String switch_advert_type1_show_day_limit_num;
    public String switch_advert_type1_tab_show_interval_time;
    public String switch_advert_type1_tab_show_probability;
    public String switch_advert_type2;
    public String switch_advert_type2_advertiser_probability;
    public String switch_advert_type2_splash_interval_time;
    public String switch_advert_type3;
    public String switch_advert_type3_advertiser_probability;
    public String switch_advert_type4;
    public String switch_advert_type4_advertiser_probability;
    public String switch_advert_type4_control_num;
    public String switch_advert_type4_control_type;
    public String switch_privacy_agreement;

    /**
     * Two overloads share one mapping; this one reads raw JSON text, and an absent key leaves its
     * field null.
     */
    public static SwitchBean getBean(String json){
        return new Gson().fromJson(json, SwitchBean.class);
    }
    public static SwitchBean getBean(JsonElement json){
        return new Gson().fromJson(json, SwitchBean.class);
    }
}
