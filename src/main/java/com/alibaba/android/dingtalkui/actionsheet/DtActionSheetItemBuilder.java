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

    /** How an entry looks. */
    public interface ItemStyle {
        int getTextColor(Context context);
    }

    public ItemStyle style;
    public boolean clickable = true;

    public DtActionSheetItemBuilder setStyle(ItemStyle style) {
        this.style = style;
        return this;
    }

    public DtActionSheetItemBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public long id;

    public DtActionSheetItemBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }
}
