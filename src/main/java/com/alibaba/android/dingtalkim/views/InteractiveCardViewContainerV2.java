package com.alibaba.android.dingtalkim.views;

import android.content.Context;
import android.util.AttributeSet;

/** The card container of the newer card rows: the same long-press rule. */
public class InteractiveCardViewContainerV2 extends InteractiveCardViewContainer {
    public InteractiveCardViewContainerV2(Context context) {
        super(context);
    }

    public InteractiveCardViewContainerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
