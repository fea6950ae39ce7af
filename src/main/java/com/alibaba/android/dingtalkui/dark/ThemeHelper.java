package com.alibaba.android.dingtalkui.dark;

import android.content.res.Configuration;

import unnamed.AppContextHolder;

/** The app's colour theme: "dark" when the system's night mode is on, else "light". */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static String getCurrentTheme() {
        int mode = AppContextHolder.getInstance().getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
    }

    public static boolean isDarkMode() {
        return "dark".equals(getCurrentTheme());
    }
}
