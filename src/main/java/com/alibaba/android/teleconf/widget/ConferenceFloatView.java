/*
 * Shows a conference tip in a small window added straight to the WindowManager over other apps,
 * anchored at the top end corner. attach and detach add and remove that window, and the attached
 * flag makes a repeated call of either do nothing. While attached, the tip text and the visibility
 * can change.
 */
package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The small window that shows over other apps while a conference runs, with a tip. */
public class ConferenceFloatView extends FrameLayout {
    public final TextView tipView;
    public int confType;
    private boolean attached;

    public ConferenceFloatView(Context context) {
        super(context);
        tipView = new TextView(context);
        // Padding is in raw pixels, not scaled by density.
        tipView.setPadding(24, 16, 24, 16);
        tipView.setBackgroundColor(0xFF3296FA);
        tipView.setTextColor(0xFFFFFFFF);
        addView(tipView);
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public void updateTip(Context context, String tip) {
        tipView.setText(tip);
    }

    public void attach() {
        if (attached) {
            return;
        }
        // The overlay window type needs the app to hold the permission to draw over other apps.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager().addView(this, params);
        attached = true;
    }

    public void detach() {
        if (attached) {
            windowManager().removeView(this);
            attached = false;
        }
    }

    public void updateVisibility(Context context, Boolean visible) {
        // Only TRUE shows the view; null and false both hide it with GONE.
        setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    private WindowManager windowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
