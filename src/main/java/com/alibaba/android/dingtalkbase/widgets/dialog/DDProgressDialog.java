/*
 * Builds a progress dialog with the title, message, indeterminate mode and cancelability it is
 * given, shows it, and returns it so that the caller can dismiss it later.
 */
package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's progress dialog: a title, a message and a spinner. */
public class DDProgressDialog extends ProgressDialog {
    public DDProgressDialog(Context context) {
        super(context);
    }

    /**
     * Every setting is applied before show(), so the dialog opens already filled in; with
     * cancelable false, Back does not close it.
     */
    public static DDProgressDialog show(Context context, CharSequence title, CharSequence message,
                                        boolean indeterminate, boolean cancelable) {
        DDProgressDialog dialog = new DDProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
