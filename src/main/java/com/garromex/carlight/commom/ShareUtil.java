/*
 * Wraps one private SharedPreferences file named by NAME, reading and writing single string, int
 * and boolean values by key, and removing one key or all of them. Each call fetches the store
 * afresh from the given Context, and each write commits synchronously before returning, so the
 * next read through any of these methods sees the new value.
 */
package com.garromex.carlight.commom;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtil {
    public static final String NAME = "cardiconfig";           //SharedPreferences文件名

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String values) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns the caller's default when the key is absent; a key stored under another type
        // makes getString throw ClassCastException.
        return sp.getString(key, values);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int values) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, values);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // The boxed value is unboxed for the editor, so passing null throws NullPointerException
        // before anything is written.
        sp.edit().putBoolean(key, value).commit();
    }

    public static Boolean getBoolean(Context context, String key, Boolean values) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, values);
    }
    //删除指定数据
    public static void deleteShare(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }

    //删除所有数据
    public static void deleteAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // clear removes every key in this one file only; the app's other preference files are
        // untouched.
        sp.edit().clear().commit();
    }
}
