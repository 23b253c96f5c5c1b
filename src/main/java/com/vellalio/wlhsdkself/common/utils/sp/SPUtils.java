/*
 * Wraps one SharedPreferences file, named by CommonSPConstant.CONFIG and opened in private mode,
 * once in a static initializer, and shares it across all static methods. put and get choose the
 * typed call from the runtime type of the value or default. The typed getters call straight
 * through. put writes in the background with apply, while clearSpf and remove write synchronously
 * with commit.
 */
package com.vellalio.wlhsdkself.common.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellalio.wlhsdkself.common.base.BaseApplication;

/**
 * 提供SharedPreferences的基本操作
 */
public class SPUtils {

    /**
     * 私有构造器，防止被实例化，达到工具类的目的
     */
    private SPUtils() {}

    /**
     * Set when the class is first initialized, so BaseApplication.getBaseApplication() must
     * already return the application by then; if it throws, the class can't initialize and every
     * later use fails.
     */
    private static SharedPreferences spf;

    static{
        spf = BaseApplication.getBaseApplication().getSharedPreferences(CommonSPConstant.CONFIG, Context.MODE_PRIVATE);
    }
    /**
     * 说明：向SharedPreferences中存储数据，不需要指定数据类型
     *      缺点：因为没指定数据类型，所以默认类型为Object类型，一个不小心就会出错
     *
     * @param key
     * @param value
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = spf.edit();
        // Only String, Long, Integer, Boolean and Float are written; null, Double or any other
        // type leaves the editor empty, so apply then changes nothing.
        if(value instanceof String){
            editor.putString(key, (String) value);
        }else if(value instanceof Long){
            editor.putLong(key, (long) value);
        }else if(value instanceof Integer){
            editor.putInt(key, (int) value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key, (boolean) value);
        }else if(value instanceof Float){
            editor.putFloat(key, (float) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The boxed type of the default chooses the result type: get("k", 0) returns an Integer and
     * get("k", 0L) a Long; a null or unlisted default returns null without reading, and a key
     * stored as another type throws ClassCastException from SharedPreferences.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return spf.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Long) {
            return spf.getLong(key, (long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return spf.getInt(key, (int) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return spf.getBoolean(key, (boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return spf.getFloat(key, (float) defaultValue);
        }
        return null;
    }
    /**
     * 说明：为了解决get()方法不够面向对象的缺点，在此将不同类型的数据存储分封装为不同的方法
     *      优化了get()方法的缺点
     */
    public static float getFloat(String key, float defaultValue) {
        // These typed getters fix the type at compile time, but a key stored under a different
        // type still throws ClassCastException.
        return spf.getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return spf.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue){
        return spf.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue){
        return spf.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue){
        return spf.getBoolean(key, defaultValue);
    }
    public static void clearSpf(){
        // commit blocks until the file is written and removes every key in it, including all
        // CommonSPConstant entries.
        spf.edit().clear().commit();
    }

    /**
     * 移除某个key值已经对应的值
     * @param key
     */
    public static void remove(String key) {
        // commit blocks the calling thread until written; removing a key that is absent leaves the
        // file unchanged.
        spf.edit().remove(key).commit();
    }
}
