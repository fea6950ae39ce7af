package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.widget.TextView;

/** Text view of a rich text's text item, without font padding so it lays out as the text is measured. */
public class DDMeasureTextView extends TextView {

    public DDMeasureTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }
}
