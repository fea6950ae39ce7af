package com.alibaba.android.calendarui.widget.weekview;

import android.graphics.Canvas;

/** One layer of the week view's drawing (grid, header, events, badges). */
public interface Drawer {
    void draw(Canvas canvas);
}
