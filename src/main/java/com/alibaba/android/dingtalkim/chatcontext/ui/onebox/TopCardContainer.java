package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** A pinned box's frame: while it intercepts, a tap on its card is the box's own (it opens the box's message). */
public class TopCardContainer extends LinearLayout {
    private boolean interceptClickEvent;

    public TopCardContainer(Context context) {
        super(context);
    }

    public TopCardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptClickEvent(boolean intercept) {
        interceptClickEvent = intercept;
    }

    public boolean isInterceptClickEvent() {
        return interceptClickEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptClickEvent || super.onInterceptTouchEvent(event);
    }
}
