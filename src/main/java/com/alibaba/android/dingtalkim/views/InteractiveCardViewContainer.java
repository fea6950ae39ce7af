package com.alibaba.android.dingtalkim.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.LongClickInterceptor;

/** The container of a chat card: a long press goes to the card's interceptor first, and to the row's menu when it declines. */
public class InteractiveCardViewContainer extends LinearLayout {
    private LongClickInterceptor longClickInterceptor;

    public InteractiveCardViewContainer(Context context) {
        super(context);
    }

    public InteractiveCardViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongClickInterceptor(LongClickInterceptor interceptor) {
        longClickInterceptor = interceptor;
    }

    @Override
    public boolean performLongClick() {
        if (longClickInterceptor != null && longClickInterceptor.intercept(this)) {
            return true;
        }
        return super.performLongClick();
    }
}
