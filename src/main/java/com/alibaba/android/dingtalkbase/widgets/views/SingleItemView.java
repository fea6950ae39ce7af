/*
 * A LinearLayout that adds an 8 dp square red view, hidden at first, which callers show or hide
 * through setDotNoticeViewVisibility.
 */
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A settings row: its title and a red dot that marks something new. */
public class SingleItemView extends LinearLayout {
    private final View dotNoticeView;

    public SingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotNoticeView = new View(context);
        dotNoticeView.setBackgroundColor(0xFFFF3B30);
        dotNoticeView.setVisibility(View.GONE);
        // 8 dp turned into pixels by the screen density; at density 2 this gives 16 px.
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(dotNoticeView, new LayoutParams(size, size));
    }

    public void setDotNoticeViewVisibility(int visibility) {
        dotNoticeView.setVisibility(visibility);
    }
}
