package com.alibaba.android.dingtalkui.bubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A red badge: a dot (type 0) or a count. */
public class DtRedView extends TextView {
    public DtRedView(Context context) {
        this(context, null);
    }

    public DtRedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xFFFF3B30);
        setBackground(red);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
    }

    /** 0: a plain dot with no text; other types show the badge's text. */
    public void setTextType(int type) {
        if (type == 0) {
            setText("");
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            setMinWidth(size);
            setMinHeight(size);
        }
    }
}
