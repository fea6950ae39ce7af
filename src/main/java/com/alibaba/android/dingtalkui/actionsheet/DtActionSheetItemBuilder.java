/*
 * A chainable holder for one action sheet entry: its text, style, clickability, id, divider and
 * footnote. Every setter stores a value and returns the same builder.
 */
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
        // The string id is resolved right away through the stored context, so it must be a valid
        // string resource.
        return setContentText(context.getString(textId));
    }

    /** How an entry looks. */
    public interface ItemStyle {
        /**
         * The colour is asked for with a context, so it can follow the current theme.
         */
        int getTextColor(Context context);
    }

    public ItemStyle style;
    /**
     * Entries are clickable unless set otherwise.
     */
    public boolean clickable = true;

    public DtActionSheetItemBuilder setStyle(ItemStyle style) {
        this.style = style;
        return this;
    }

    public DtActionSheetItemBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * Defaults to 0 when never set.
     */
    public long id;

    public DtActionSheetItemBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    /**
     * A divider is drawn by default.
     */
    public boolean showDivider = true;

    /** Whether a line is drawn under the entry. */
    public DtActionSheetItemBuilder showDivider(boolean show) {
        this.showDivider = show;
        return this;
    }

    /** A smaller line under the entry's text. */
    public CharSequence footnoteText;

    public DtActionSheetItemBuilder setFootnoteText(CharSequence text) {
        footnoteText = text;
        return this;
    }
}
