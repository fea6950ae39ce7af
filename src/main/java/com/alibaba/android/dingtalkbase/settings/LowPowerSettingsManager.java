package com.alibaba.android.dingtalkbase.settings;

import android.content.Context;

import unnamed.AppContextHolder;

/**
 * The low-power mode: for a number of minutes the app keeps notices but drops its background
 * work. Its page writes these values; the notification settings page reads them.
 */
public final class LowPowerSettingsManager {
    static final String PREFS = "low_power_settings";
    private static final LowPowerSettingsManager INSTANCE = new LowPowerSettingsManager();

    private LowPowerSettingsManager() {
    }

    public static LowPowerSettingsManager getInstance() {
        return INSTANCE;
    }

    /** The mode needs the system's battery saver API (Android 5 and later). */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    private static android.content.SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs().getBoolean("enabled", false);
    }

    /** How long the mode lasts, in minutes. */
    public int getMinutes() {
        return prefs().getInt("minutes", 0);
    }
}
