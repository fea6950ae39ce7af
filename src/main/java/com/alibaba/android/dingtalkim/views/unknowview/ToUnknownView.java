package com.alibaba.android.dingtalkim.views.unknowview;

import android.content.Context;
import android.util.AttributeSet;

/** The unknown-message view of a card row (To). */
public class ToUnknownView extends BaseUnknownView {
    public ToUnknownView(Context context) {
        super(context);
    }

    public ToUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
