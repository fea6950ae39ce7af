/*
 * Builds an alert dialog from the fields of an AlertDialogBuilder that the nested Builder attaches
 * to a new fragment. The title is applied separately in setupDialog. If a fragment has no builder
 * when its dialog is made, it dismisses itself and returns the default dialog.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The app's alert dialog, shown as a fragment from what its Builder holds. */
public class DtAlertDialogFragment extends DialogFragment {
    /**
     * Set only by Builder.create. The fragment reads the builder's fields when the dialog is
     * built, not when create is called.
     */
    public AlertDialogBuilder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no builder there is nothing to show, for example on a fragment made without
        // Builder.create.
        if (builder == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext()).setMessage(builder.message);
        // A button is added only when its text is non-null, so a dialog may have zero, one or two
        // buttons.
        if (builder.positiveText != null) {
            dialog.setPositiveButton(builder.positiveText, builder.positiveListener);
        }
        if (builder.negativeText != null) {
            dialog.setNegativeButton(builder.negativeText, builder.negativeListener);
        }
        return dialog.create();
    }

    /**
     * Gives AlertDialogBuilder's create a concrete result: this fragment type.
     */
    public static class Builder extends AlertDialogBuilder {
        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
        }

        @Override
        public DialogFragment create() {
            // The fragment shares this builder instead of copying it, so setters called before the
            // dialog is built still take effect.
            DtAlertDialogFragment fragment = new DtAlertDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }

    /** Gives the alert the builder's title, before it shows. */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (builder != null && builder.title != null) {
            dialog.setTitle(builder.title);
        }
    }
}
