package com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view that floats over other apps, in a window of its own that the window manager places at
 * windowLayoutParams; subclasses say where (updatePosition).
 */
public abstract class AbstractFloatWindow extends FrameLayout {
    public Context mContext;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowLayoutParams;
    public int screenWidth;
    public int screenHeight;
    /** The recording time that the window shows, in milliseconds. */
    public long elapsedTime;
    /** The same recording time, under the name that the first float window uses. */
    public long recordTime;
    /** True from addView until removeView, before and after the attach pass. */
    private boolean addedToWindowManager;

    public AbstractFloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        windowLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowLayoutParams.gravity = Gravity.TOP | Gravity.START;
    }

    /** Moves windowLayoutParams to where the window belongs. */
    public abstract void updatePosition();

    /** True while the window is on screen: from attach, before the view's attach pass, until detach. */
    public boolean isAttachWindow() {
        return addedToWindowManager;
    }

    /** Puts the window on screen. */
    public void attach() {
        if (!addedToWindowManager) {
            updatePosition();
            windowManager.addView(this, windowLayoutParams);
            addedToWindowManager = true;
        }
    }

    /** Takes the window off screen. */
    public void detach() {
        if (addedToWindowManager) {
            windowManager.removeView(this);
            addedToWindowManager = false;
        }
    }
}
