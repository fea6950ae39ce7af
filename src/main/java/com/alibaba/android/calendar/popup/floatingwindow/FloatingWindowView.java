package com.alibaba.android.calendar.popup.floatingwindow;

import android.content.Context;
import android.widget.FrameLayout;

/** The floating card that shows a FloatInfo. */
public class FloatingWindowView extends FrameLayout {
    public FloatingWindowView(Context context) {
        super(context);
    }
}
