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

    /** Shows a short toast at the given gravity and offsets. */
    public static void showWithGravity(CharSequence text, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /** Shows a short toast that tells of a success, at the given gravity and offsets. */
    public static void showSuccess(CharSequence text, int gravity, int xOffset, int yOffset) {
        showWithGravity(text, gravity, xOffset, yOffset);
    }

    /** Shows a short toast that tells of a failure, at the given gravity and offsets. */
    public static void showError(CharSequence text, int gravity, int xOffset, int yOffset) {
        showWithGravity(text, gravity, xOffset, yOffset);
    }

    /** Shows a short toast at the given gravity and offsets. */
    public static void show(CharSequence text, int gravity, int xOffset, int yOffset) {
        showWithGravity(text, gravity, xOffset, yOffset);
    }

    public static void showToastAtGravity(CharSequence text, int gravity, int xOffset, int yOffset) {
        showWithGravity(text, gravity, xOffset, yOffset);
    }

    public static void showAtGravity(CharSequence text, int gravity, int xOffset, int yOffset) {
        showWithGravity(text, gravity, xOffset, yOffset);
    }

    /** A success toast for the duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showSuccess(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showError(CharSequence text, int duration) {
        show(text, duration);
    }
}
