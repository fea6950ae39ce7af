package com.alibaba.android.dingtalkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card: a frame whose corners the content is clipped to. */
public class DtCardView extends FrameLayout {
    public DtCardView(Context context) {
        super(context);
    }

    public DtCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
