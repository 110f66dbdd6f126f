/*
 * Gives one cached wrapper per SharedPreferences file name, opened in private mode on the context
 * from Utils.getApp, for string reads and writes. getInstance is synchronized, so threads asking
 * for the same name share one instance.
 */
package com.core.sxtx.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by file name.
 */
public final class SPUtils {

    private static final Map<String, SPUtils> CACHE = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = CACHE.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            CACHE.put(name, utils);
        }
        return utils;
    }

    public void put(String key, String value) {
        // apply changes the in-memory values at once and writes the file in the background, so a
        // following getString already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
