package com.core.sxtx.zsw.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.core.sxtx.common.utils.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 本地配置基类: the subclass's fields marked @Property are read back from a SharedPreferences
 * file (named by the constructor, else by initTag() and initType()) when the object is created,
 * and written there by commit(). Each value is stored as JSON under its @Property key, or under
 * the field name when the key is empty. The fields are read in this class's constructor, before a
 * subclass's own field initializers run, so a @Property field takes no initializer.
 */
public abstract class QsProperties {

    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;

    public QsProperties() {
        this(null);
    }

    public QsProperties(String name) {
        String file = TextUtils.isEmpty(name) ? initTag() + "_" + initType() : name;
        preferences = Utils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE);
        load();
    }

    /** The name used in the log, and in the file name when none is given. */
    public abstract String initTag();

    /** Part of the file name when the constructor gets no name. */
    public abstract int initType();

    /** Saves every @Property field. */
    public void commit() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : getClass().getDeclaredFields()) {
            if (!isProperty(field)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value == null) {
                    editor.remove(key(field));
                } else {
                    editor.putString(key(field), GSON.toJson(value));
                }
            } catch (Exception e) {
                Log.e(initTag(), "commit " + field.getName(), e);
            }
        }
        editor.apply();
    }

    private void load() {
        for (Field field : getClass().getDeclaredFields()) {
            if (!isProperty(field)) {
                continue;
            }
            String json = preferences.getString(key(field), null);
            if (json == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(this, GSON.fromJson(json, field.getGenericType()));
            } catch (Exception e) {
                Log.e(initTag(), "load " + field.getName(), e);
            }
        }
    }

    private static boolean isProperty(Field field) {
        return field.isAnnotationPresent(Property.class) && !Modifier.isStatic(field.getModifiers())
                && !Modifier.isFinal(field.getModifiers());
    }

    private static String key(Field field) {
        String key = field.getAnnotation(Property.class).value();
        return TextUtils.isEmpty(key) ? field.getName() : key;
    }
}
