/*
 * Shows an AlertDialog whose title combines the title and the message, followed by a list of
 * choices and, optionally, a text box. The nested Builder creates one fragment when it is
 * constructed and writes every setting straight into it. onCreateDialog turns those settings into
 * the dialog, and onStart adds the text box. Tapping a choice calls itemListener, which
 * setEditResultListener may have wrapped so that it also reports the box's text.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** A dialog with a title, a message and a list of choices, one under the other. */
public class DtListDialogFragment extends DialogFragment {
    /**
     * Used as the fragment's tag when the Builder shows it.
     */
    public static final String TAG = "DtListDialogFragment";

    CharSequence title;
    CharSequence message;
    /**
     * Only contentText is read from each entry here.
     */
    final List<DtDialogItemBuilder> items = new ArrayList<>();
    /**
     * May be null. Taps are then ignored apart from the dialog's own handling.
     */
    DialogInterface.OnClickListener itemListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is worked out below. Title "Delete" with message "Sure?" gives
        // "Delete\n\nSure?". With only one of the two set, that one is used alone.
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).contentText;
        }
        // An alert's message would hide its list, so the message goes under the title.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(message == null ? title : title == null ? message : title + "\n\n" + message);
        // An AlertDialog item list closes the dialog after a tap, so the listener runs once per
        // dialog.
        return builder.setItems(texts, (dialog, which) -> {
            if (itemListener != null) {
                itemListener.onClick(dialog, which);
            }
        }).create();
    }

    /** Builds and shows the dialog. */
    public static class Builder {
        final Context context;
        final FragmentManager fragmentManager;
        /**
         * The single fragment this builder fills. Showing the same Builder twice reuses it.
         */
        final DtListDialogFragment fragment = new DtListDialogFragment();

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(int titleRes) {
            // The string is resolved once, when this is called.
            fragment.title = context.getString(titleRes);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            fragment.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            fragment.message = message;
            return this;
        }

        public Builder setItems(List<DtDialogItemBuilder> items, DialogInterface.OnClickListener listener) {
            // Appends: a second call adds to the earlier choices. The listener is replaced
            // outright, so calling this after setEditResultListener drops that wrapper.
            fragment.items.addAll(items);
            fragment.itemListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public boolean isShowing() {
            // false until the fragment has created its dialog, and after it is gone.
            return fragment.getDialog() != null && fragment.getDialog().isShowing();
        }

        public void show() {
            fragment.show(fragmentManager, TAG);
        }

        /** Adds a text box with the hint under the message. */
        public Builder setEditHint(CharSequence hint) {
            fragment.editHint = hint;
            return this;
        }

        /** Told the text box's text with the index of the choice tapped (after the items' listener). */
        public Builder setEditResultListener(final com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogEditResult<String> listener) {
            // Wraps whichever listener is set at this moment, so setItems must come first for both
            // to run.
            final DialogInterface.OnClickListener items = fragment.itemListener;
            fragment.itemListener = (dialog, which) -> {
                if (items != null) {
                    items.onClick(dialog, which);
                }
                // Reports "" when no text box was added, that is, when no hint was set.
                listener.onDataResult(fragment.editText == null ? "" : fragment.editText.getText().toString(), which);
            };
            return this;
        }
    }

    /**
     * A non-null hint is what makes onStart add the text box.
     */
    CharSequence editHint;
    android.widget.EditText editText;

    /** The text box goes into the dialog before it first shows. */
    @Override
    public void onStart() {
        // editText == null keeps the box from being added again when onStart runs more than once.
        if (editHint != null && editText == null && getDialog() instanceof AlertDialog) {
            editText = new android.widget.EditText(requireContext());
            editText.setHint(editHint);
            ((AlertDialog) getDialog()).setView(editText);
        }
        super.onStart();
    }
}
