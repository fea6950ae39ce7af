/*
 * Turns the nested Builder's entries into a vertical column of tappable text rows inside the
 * BottomSheetDialog that the parent class creates. Builder.create hands the builder itself to the
 * fragment, which reads the items and listener in onCreateDialog. A tap reports the row's index to
 * the listener and then dismisses the sheet. Cancelling the sheet is passed on to the builder's
 * cancelListener.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogBuilder;

/** An action sheet from the bottom: its entries, one a row; a tap goes to the listener, then the sheet closes. */
public class DtBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null unless the fragment came from Builder.create.
     */
    public Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Without a builder the sheet dismisses itself but still returns a dialog, because
        // onCreateDialog must not return null.
        if (builder == null) {
            dismissAllowingStateLoss();
            return dialog;
        }
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(0xFFFFFFFF);
        // One row per entry, in list order, so a row's index matches its entry's position.
        for (int i = 0; i < builder.items.size(); i++) {
            // A final copy of the loop counter lets the click lambda capture it.
            final int index = i;
            TextView row = new TextView(requireContext());
            row.setText(builder.items.get(i).contentText);
            row.setTextColor(0xFF111111);
            row.setTextSize(17);
            row.setGravity(Gravity.CENTER);
            // The 40 is raw pixels, not dp.
            row.setPadding(0, 40, 0, 40);
            // The listener may be null. The sheet is dismissed after every tap either way.
            row.setOnClickListener(v -> {
                if (builder.itemClickListener != null) {
                    builder.itemClickListener.onClick(dialog, index);
                }
                dismissAllowingStateLoss();
            });
            rows.addView(row);
        }
        dialog.setContentView(rows);
        return dialog;
    }

    public static class Builder extends BaseDialogBuilder {
        /**
         * Final, so setItems refills this list in place instead of replacing it.
         */
        public final List<DtActionSheetItemBuilder> items = new ArrayList<>();
        public DialogInterface.OnClickListener itemClickListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
        }

        public Builder setItems(List<DtActionSheetItemBuilder> entries) {
            // Replaces rather than appends: calling it with 3 entries and then with 2 leaves 2.
            items.clear();
            items.addAll(entries);
            return this;
        }

        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        @Override
        public DialogFragment create() {
            DtBottomSheetDialogFragment fragment = new DtBottomSheetDialogFragment();
            fragment.builder = this;
            return fragment;
        }

        /** The sheet's entries with the listener that takes a tap on them (by the entry's position). */
        public Builder setItems(List<DtActionSheetItemBuilder> entries, DialogInterface.OnClickListener listener) {
            // Sets the entries first, then the listener, and returns the builder for chaining.
            setItems(entries);
            return setOnItemClickListener(listener);
        }

        /** Makes the sheet without showing it. */
        public DialogFragment build() {
            return create();
        }
    }

    /**
     * Forwards the cancel event (for example a back press or a tap outside the sheet) to the
     * builder's cancel listener, if there is one.
     */
    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        // Both may be null: a fragment without a builder, or a builder without a cancel listener.
        if (builder != null && builder.cancelListener != null) {
            builder.cancelListener.onCancel(dialog);
        }
    }
}
