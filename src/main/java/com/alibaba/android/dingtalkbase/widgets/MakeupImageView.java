package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of a chat row, which the bubble's shape is laid on. */
public class MakeupImageView extends ImageView {
    public MakeupImageView(Context context) {
        super(context);
    }

    public MakeupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the drawable over the picture (null: none). */
    public void setForgroundDrawable(android.graphics.drawable.Drawable drawable) {
        setForeground(drawable);
    }
}
