/*
 * Hosts a subclass-supplied view in a Material BottomSheetDialog. onCreateDialog asks
 * createDialogView for the sheet's content. By default createDialogView passes the call on to
 * onCreateContentView.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that shows the view its subclass makes: createDialogView, or by default the
 * content of onCreateContentView.
 */
public abstract class DtBottomDialogFragment extends DialogFragment {

    /**
     * The default is an empty View, so a subclass that overrides neither hook shows a blank sheet.
     */
    @NonNull
    public View onCreateContentView(Context context, Dialog dialog) {
        return new View(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme lets a subclass's theme style the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.setContentView(createDialogView(requireContext(), dialog));
        return dialog;
    }

    /**
     * Override this to replace the whole content; override onCreateContentView to supply only the
     * inner view.
     */
    @NonNull
    public View createDialogView(Context context, Dialog dialog) {
        return onCreateContentView(context, dialog);
    }
}
