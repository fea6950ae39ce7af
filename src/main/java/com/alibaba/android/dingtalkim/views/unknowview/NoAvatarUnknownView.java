package com.alibaba.android.dingtalkim.views.unknowview;

import android.content.Context;
import android.util.AttributeSet;

/** The unknown-message view of a card row (NoAvatar). */
public class NoAvatarUnknownView extends BaseUnknownView {
    public NoAvatarUnknownView(Context context) {
        super(context);
    }

    public NoAvatarUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
