package com.alibaba.android.dingtalkui.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that shows an icon of the icon font; here the icon's text stands for it. */
public class DtIconFontTextView extends AppCompatTextView {
    public DtIconFontTextView(Context context) {
        super(context);
    }

    public DtIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
