package com.alibaba.android.dingtalkim.views.unknowview;

import android.content.Context;
import android.util.AttributeSet;

/** The unknown-message view of a card row (From). */
public class FromUnknownView extends BaseUnknownView {
    public FromUnknownView(Context context) {
        super(context);
    }

    public FromUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
