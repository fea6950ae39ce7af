package com.alibaba.alimei.mail.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Shows the mail module's confirm dialogs. */
public final class MailDialogManager {
    private static final MailDialogManager INSTANCE = new MailDialogManager();

    private MailDialogManager() {
    }

    public static MailDialogManager getInstance() {
        return INSTANCE;
    }

    /** A dialog with a title, a message and two buttons; each listener gets the pressed button. */
    public AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence message,
            String positive, String negative, final View.OnClickListener onPositive,
            final View.OnClickListener onNegative) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).create();
        dialog.show();
        bind(dialog, AlertDialog.BUTTON_POSITIVE, onPositive);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, onNegative);
        return dialog;
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /** Tells the user that the conversation has no mail address to send to. */
    public static void showReceiverEmptyDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(activity.getString(unnamed.AppResources.dt_cmail_no_mail_available))
                .setPositiveButton(activity.getString(unnamed.AppResources.ok), null).show();
    }

    /** Tells the user that some of the picked recipients have no mail address and were left out. */
    public static void showPartialResultDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(activity.getString(unnamed.AppResources.dt_cmail_partial_recipients))
                .setPositiveButton(activity.getString(unnamed.AppResources.ok), null).show();
    }
}
