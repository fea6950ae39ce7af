package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog that shows a long text. */
public class DDBigTextDialog extends Dialog {
    public DDBigTextDialog(Context context) {
        super(context);
    }
}
