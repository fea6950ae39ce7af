package com.alibaba.android.dingtalkui.actionsheet;

import android.content.Context;

/** One entry of an action sheet: its text. */
public class DtActionSheetItemBuilder {
    public final Context context;
    public CharSequence contentText;

    public DtActionSheetItemBuilder(Context context) {
        this.context = context;
    }

    public DtActionSheetItemBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public DtActionSheetItemBuilder setContentText(int textId) {
        return setContentText(context.getString(textId));
    }
}
