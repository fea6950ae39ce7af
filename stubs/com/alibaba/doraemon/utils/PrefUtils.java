// Stand-in for the base framework (outside code): its own key-value preferences.
package com.alibaba.doraemon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppContextHolder;

public final class PrefUtils {
    private PrefUtils() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("doraemon_prefs", Context.MODE_PRIVATE);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
