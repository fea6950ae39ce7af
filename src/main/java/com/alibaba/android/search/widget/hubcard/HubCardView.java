package com.alibaba.android.search.widget.hubcard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of a hub card: it holds the mini app's page, and a tap on it is the card's click. */
public class HubCardView extends FrameLayout {
    public HubCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
