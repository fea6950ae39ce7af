package com.alibaba.android.dingtalkbase.widgets.views.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: on each layout it compares the window's
 * visible frame with its root view; a gap of more than a sixth of the root is the keyboard.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface Callback {
        void onKeyboardHeightChange(int height);

        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final Activity activity;
    private final Callback callback;
    private boolean shown;

    public KeyboardLayoutListener(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int gap = root.getHeight() - visible.bottom;
        boolean keyboard = gap > root.getHeight() / 6;
        if (keyboard) {
            callback.onKeyboardHeightChange(gap);
        }
        if (keyboard != shown) {
            shown = keyboard;
            if (keyboard) {
                callback.onKeyboardShow();
            } else {
                callback.onKeyboardHide();
            }
        }
    }
}
