/*
 * Wraps one private SharedPreferences file with typed get and put helpers, keyed by the public
 * constants or any key the caller passes. Each put opens an editor, sets one value and commits it
 * synchronously, so the value is written when the call returns. Each get returns a fixed default
 * when the key is absent.
 */
package com.valtalia.seizetreasure.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * These key names are not final, so reassigning one changes which stored entry later calls
     * read and write.
     */
    public static String OPEN_ID_CACHE = "open_id_cache";
    public static String TOKEN_CACHE = "token_cache";
    public static String ISPLAYING = "isplaying";
    public static String ALARMTIME = "alarmTime";
    public static String SEARCHRECORD = "searchRecord";
    private static String CONFIG = "config";

    private SPUtils() {

    }

    /**
     * Returns false when the key is missing.
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit();
        settings.putBoolean(key, value);
        // commit writes on the calling thread before returning.
        settings.commit();
    }


    /**
     * Returns an empty string when the key is missing; the three-argument overload at the end lets
     * the caller choose the default.
     */
    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit();
        settings.putString(key, value);
        settings.commit();
    }

    /**
     * Returns 0 when the key is missing, so a stored 0 and an absent key look the same.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit();
        settings.putInt(key, value);
        settings.commit();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit();
        settings.putLong(key, value);
        settings.commit();
    }

    /**
     * Removes only the given key and leaves the other entries in the file.
     */
    public static void clearTarget(Context context, String key) {
        SharedPreferences.Editor settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit();
        settings.remove(key);
        settings.commit();
    }

    /**
     * Works like the two-argument getString but returns the caller's default, which may be null,
     * when the key is missing.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }
}
