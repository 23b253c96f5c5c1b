/*
 * Persists app state in SharedPreferences-style storage through SPUtils, with objects stored as
 * Gson JSON strings and read back by each bean's own getBean/getBeans parser. Object getters
 * return null when nothing is stored, while plain getters fall back to a default. Saving the
 * account list or the user info also posts a BaseEvent on the default EventBus so subscribers can
 * reload. Saving the user info also pushes its customKey into NetworkUtils and the cache.
 */
package com.valtalia.seizetreasure.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valtalia.seizetreasure.bean.AccountInfoBean;
import com.valtalia.seizetreasure.bean.AddressItemBean;
import com.valtalia.seizetreasure.bean.SwitchBean;
import com.valtalia.seizetreasure.bean.UserInfoBean;
import com.valtalia.seizetreasure.bean.ValueBean;
import com.vellalio.wlhsdkself.common.event.BaseEvent;
import com.vellalio.wlhsdkself.common.utils.sp.SPUtils;
import com.vellalio.wlhsdkself.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CacheUtils {

    private CacheUtils() {
    }

    public static ArrayList<AccountInfoBean> getAccountInfo() {
        // Stays null, not an empty list, when the key is unset or holds an empty string; callers
        // must null-check.
        ArrayList<AccountInfoBean> accountInfoBeans = null;
        if (!TextUtils.isEmpty(SPUtils.getString("user_account_info", ""))) {
            accountInfoBeans = AccountInfoBean.getBeans(SPUtils.getString("user_account_info", ""));
        }
        return accountInfoBeans;
    }

    public static String getCustomKey() {
        return SPUtils.getString("cache_custom_key", "");
    }

    public static String getDeviceId() {
        return SPUtils.getString("cache_device_id", "");
    }

    /**
     * Only ever writes true, and nothing here clears it, so getIsFirstOpenApp is false until this
     * has run once.
     */
    public static void setIsFirstOpenApp() {
        SPUtils.put("is_first_open_app", true);
    }

    public static boolean getIsFirstOpenApp() {
        return SPUtils.getBoolean("is_first_open_app", false);
    }

    /**
     * Returns 0 when no time has been saved yet.
     */
    public static long getRecommendTime() {
        return SPUtils.getLong("cache_recommand_time", 0L);
    }

    public static AddressItemBean getAddressItemBean() {
        AddressItemBean bean = null;
        if (!TextUtils.isEmpty(SPUtils.getString("cache_address", ""))) {
            bean = AddressItemBean.getBean(SPUtils.getString("cache_address", ""));
        }
        return bean;
    }

    public static String getOAID() {
        // An unset key and a stored empty string both come back as null, unlike getDeviceId and
        // getCustomKey, which return an empty string.
        String oaid = null;
        if (!TextUtils.isEmpty(SPUtils.getString("cache_oaid", ""))) {
            oaid = SPUtils.getString("cache_oaid", "");
        }
        return oaid;
    }

    public static int getRecommendPosition() {
        return SPUtils.getInt("cache_recommand_position", 0);
    }

    public static SwitchBean getSwitchBean() {
        SwitchBean bean = null;
        if (!TextUtils.isEmpty(SPUtils.getString("cache_config_switch", ""))) {
            bean = SwitchBean.getBean(SPUtils.getString("cache_config_switch", ""));
        }
        return bean;
    }

    public static UserInfoBean getUserInfoBean() {
        UserInfoBean bean = null;
        if (!TextUtils.isEmpty(SPUtils.getString("cache_user_info", ""))) {
            bean = UserInfoBean.getBean(SPUtils.getString("cache_user_info", ""));
        }
        return bean;
    }

    public static ValueBean getValueBean() {
        ValueBean bean = null;
        if (!TextUtils.isEmpty(SPUtils.getString("cache_config_value", ""))) {
            bean = ValueBean.getBean(SPUtils.getString("cache_config_value", ""));
        }
        return bean;
    }

    /**
     * Replaces the whole stored list; the event is posted after the write so a subscriber that
     * calls getAccountInfo reads the new list.
     */
    public static void setAccountInfoList(List<AccountInfoBean> accountInfo) {
        SPUtils.put("user_account_info", new Gson().toJson(accountInfo));
        EventBus.getDefault().post(new BaseEvent("event_update_account"));
    }

    public static void setCustomKey(String customKey) {
        SPUtils.put("cache_custom_key", customKey);
    }

    public static void setDeviceId(String deviceId) {
        SPUtils.put("cache_device_id", deviceId);
    }

    public static void setRecommendTime(long time) {
        SPUtils.put("cache_recommand_time", time);
    }

    public static boolean getIsPermission() {
        return SPUtils.getBoolean("is_permission", false);
    }

    public static void setIsPermission(boolean isPermission) {
        SPUtils.put("is_permission", isPermission);
    }

    public static void setAddressItemBean(AddressItemBean address) {
        SPUtils.put("cache_address", new Gson().toJson(address));
    }

    /**
     * Stores the string unchanged, so it must already be JSON that AddressItemBean.getBean can
     * parse, or getAddressItemBean will fail to read it back.
     */
    public static void setAddressItemBean(String address) {
        SPUtils.put("cache_address", address);
    }

    public static void setOAID(String oaid) {
        SPUtils.put("cache_oaid", oaid);
    }

    public static void setRecommendPosition(int recommendPosition) {
        SPUtils.put("cache_recommand_position", recommendPosition);
    }

    public static void setSwitchBean(SwitchBean switchBean) {
        SPUtils.put("cache_config_switch", new Gson().toJson(switchBean));
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        // Dereferences the bean first, so a null bean throws here before anything is saved or
        // posted. The key goes to NetworkUtils for requests and to cache_custom_key so
        // getCustomKey can supply it later.
        NetworkUtils.setCustomKey(userInfoBean.customKey);
        setCustomKey(userInfoBean.customKey);
        SPUtils.put("cache_user_info", new Gson().toJson(userInfoBean));
        EventBus.getDefault().post(new BaseEvent("event_update_user_info"));
    }

    public static void setValueBean(ValueBean valueBean) {
        SPUtils.put("cache_config_value", new Gson().toJson(valueBean));
    }
}
