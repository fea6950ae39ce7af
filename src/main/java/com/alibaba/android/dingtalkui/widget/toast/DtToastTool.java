package com.alibaba.android.dingtalkui.widget.toast;

import android.widget.Toast;

import unnamed.AppContextHolder;

/** Shows a toast on the application context; the duration is Toast's. */
public final class DtToastTool {
    private DtToastTool() {
    }

    public static void show(CharSequence text, int duration) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), text, duration).show();
    }

    public static void showToast(CharSequence text, int duration) {
        show(text, duration);
    }
}
