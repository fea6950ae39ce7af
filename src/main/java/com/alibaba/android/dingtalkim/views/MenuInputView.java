package com.alibaba.android.dingtalkim.views;

import android.content.Context;
import android.widget.LinearLayout;

/** The menu bar that replaces the input in a service chat. */
public class MenuInputView extends LinearLayout {
    public MenuInputView(Context context) {
        super(context);
    }
}
