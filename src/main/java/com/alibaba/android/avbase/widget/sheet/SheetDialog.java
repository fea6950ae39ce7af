/*
 * Wraps one platform Dialog that showItems refills with a title, one row per item and an optional
 * cancel row before showing it. Rows close the dialog and then report their position, while cancel
 * only closes it; setShowCancel is read only when showItems builds the rows.
 */
package com.alibaba.android.avbase.widget.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.ResolutionItem;

/** A bottom sheet of rows under a title; a tap on a row tells the listener its position. */
public class SheetDialog {
    private final Activity activity;
    private final String title;
    private final ISheetItemClickListener listener;
    private final Dialog dialog;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean showCancel = true;

    public SheetDialog(Activity activity, boolean fullscreen, String title, ISheetItemClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.listener = listener;
        this.dialog = new Dialog(activity);
    }

    /**
     * Kept in the field and set on the dialog at once, so it hears each dismiss, whether from a
     * row, from cancel or from elsewhere.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        dialog.setOnDismissListener(listener);
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * Builds a fresh view on each call and replaces the content, so showing again with new items
     * drops the old rows; items must not be null.
     */
    public void showItems(List<ResolutionItem> items) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        content.addView(titleView);
        for (int i = 0; i < items.size(); i++) {
            // The position is the item's index in the list; the title row is not counted.
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(items.get(i).name);
            // The row's selected state follows each item's flag.
            row.setSelected(items.get(i).selected);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the sheet, then reports the row.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSheetItemClick(view, position);
                    }
                }
            });
            content.addView(row);
        }
        if (showCancel) {
            TextView cancel = new TextView(activity);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            content.addView(cancel);
        }
        dialog.setContentView(content);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
