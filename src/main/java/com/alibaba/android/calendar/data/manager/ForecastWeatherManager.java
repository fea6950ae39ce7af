package com.alibaba.android.calendar.data.manager;

import unnamed.PreferenceStore;

/** The calendar's weather forecast: whether the user shows it ("pref_key_calendar_show_weather"). */
public final class ForecastWeatherManager {
    private static final ForecastWeatherManager INSTANCE = new ForecastWeatherManager();

    private ForecastWeatherManager() {
    }

    public static ForecastWeatherManager getInstance() {
        return INSTANCE;
    }

    public static boolean isWeatherEnabled() {
        return PreferenceStore.getBoolean("pref_key_calendar_show_weather", false);
    }

    public static boolean isEnabled() {
        return isWeatherEnabled();
    }

    /** Hears that the forecast changed. */
    public interface OnWeatherCallback {
        void onChanged();
    }

    /** No weather service is reached from here: the forecast stays as it is, and the callback hears nothing. */
    public void obtainWeather(android.app.Activity activity, OnWeatherCallback callback) {
        unnamed.AppLogger2.info("[ForecastWeatherManager] no weather service");
    }
}
