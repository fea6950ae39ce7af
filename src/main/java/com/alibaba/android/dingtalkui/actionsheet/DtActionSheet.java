package com.alibaba.android.dingtalkui.actionsheet;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;

/** An action sheet: a dialog that lists entries to pick from. */
public class DtActionSheet {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
