/*
 * Reads and writes app-wide settings in one private SharedPreferences file. put chooses the typed
 * setter from the value's runtime type. getByType chooses the getter from a type-name string and
 * applies a fixed default for each type. The remaining methods read strings, clear the file,
 * remove single keys or return every entry.
 */
package com.example.administrator.teagarden.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SpUtils {
    /**
     * Every method uses this file name, so keys from all callers share one namespace.
     */
    private static final String PREFS_NAME = "teaGarden_sp";

    public static void put(Context context, String key, Object value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null value, or any type outside these five such as Double, matches no branch, and
        // apply then commits nothing.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        // apply writes to disk asynchronously, while the in-memory preferences update at once.
        editor.apply();
    }

    /**
     * The type must be one of the exact names Boolean, Float, Integer, Long or String, otherwise
     * the result is null. A missing key gives true for Boolean and 0 or empty for the rest; for
     * example "Integer" on an absent key returns 0.
     */
    public static Object getByType(Context context, String key, String type) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (type.equals("Boolean")) {
            return preferences.getBoolean(key, true);
        } else if (type.equals("Float")) {
            return preferences.getFloat(key, 0f);
        } else if (type.equals("Integer")) {
            return preferences.getInt(key, 0);
        } else if (type.equals("Long")) {
            return preferences.getLong(key, 0L);
        } else if (type.equals("String")) {
            return preferences.getString(key, "");
        }
        return null;
    }

    public static String getString2(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when the key is absent.
        return prefs.getString(key, "");
    }

    /**
     * 清空
     */
    public static void clear2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
    }

    /**
     * 移除
     */
    public static void remove2(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key).apply();
    }

    /**
     * 查询所有
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns every key in the shared file together with its stored value.
        return preferences.getAll();
    }

}
