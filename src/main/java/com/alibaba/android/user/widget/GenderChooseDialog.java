/*
 * Shows a single-choice alert of male then female, with any current gender checked, and hands the
 * tapped gender to the listener after dismissing. The label order must match the Gender enum,
 * since the checked row comes from ordinal() and the tap maps back through values()[which].
 */
package com.alibaba.android.user.widget;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.StringIds;

/** Lets the user pick a gender; the current one, if any, is checked. */
public class GenderChooseDialog {
    public enum Gender {
        M, F;

        /** The value that the server keeps. */
        public String getServerValue() {
            // The server value is the constant's name, so "M" or "F".
            return name();
        }
    }

    /** Gets the gender picked. */
    public interface OnGenderChooseListener {
        void onChoose(Gender gender);
    }

    private final Context context;
    private final Gender current;
    private OnGenderChooseListener listener;

    public GenderChooseDialog(Context context, Gender current) {
        this.context = context;
        this.current = current;
    }

    public void setOnGenderChooseListener(OnGenderChooseListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        String[] labels = {context.getString(StringIds.profile_male), context.getString(StringIds.profile_female)};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, current == null ? -1 : current.ordinal(), (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onChoose(Gender.values()[which]);
                    }
                })
                .show();
    }
}
