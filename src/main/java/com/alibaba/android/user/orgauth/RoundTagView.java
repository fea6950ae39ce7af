package com.alibaba.android.user.orgauth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A small rounded tag with a word. */
public class RoundTagView extends TextView {
    public RoundTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
