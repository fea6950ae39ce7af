/*
 * Holds one list-dialog choice, set through chained setters. DtListDialogFragment reads
 * contentText from the same package to label each row.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.content.Context;

import unnamed.ConfirmItemStyle;

/** One choice of a list dialog: its text and its style. */
public class DtDialogItemBuilder {
    /**
     * Kept from construction and never changed.
     */
    final Context context;
    ConfirmItemStyle style;
    /**
     * May stay null if never set. The list dialog then gets a null label for that row.
     */
    String contentText;

    public DtDialogItemBuilder(Context context) {
        this.context = context;
    }

    public DtDialogItemBuilder setStyle(ConfirmItemStyle style) {
        this.style = style;
        return this;
    }

    public DtDialogItemBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
