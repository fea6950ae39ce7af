/*
 * Builds the options sheet on demand: newInstance stores the two item lists, show lays out one
 * list view per non-empty section inside a vertical layout in a new Dialog, and a tap closes the
 * dialog before passing the item to the listener. The dialog field is null until show runs and is
 * replaced on each call.
 */
package com.alibaba.android.dingtalk.photoui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;

import java.util.List;

import unnamed.PicMenuItem;

/** The picture viewer's options sheet: the primary items, then the secondary ones; a tap hands the item on and closes. */
public class PicOptionsMenuDialog {

    public interface OnPicMenuItemClickListener {
        void onClick(PicMenuItem item);
    }

    public List<PicMenuItem> primaryItems;
    public List<PicMenuItem> secondaryItems;
    public OnPicMenuItemClickListener listener;
    public Dialog dialog;

    public static PicOptionsMenuDialog newInstance(List<PicMenuItem> primaryItems, List<PicMenuItem> secondaryItems) {
        PicOptionsMenuDialog menuDialog = new PicOptionsMenuDialog();
        menuDialog.primaryItems = primaryItems;
        menuDialog.secondaryItems = secondaryItems;
        return menuDialog;
    }

    public void setOnPicMenuItemClickListener(OnPicMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Primary items always come above secondary ones; a null or empty section adds no view at
        // all.
        addRow(activity, root, primaryItems);
        addRow(activity, root, secondaryItems);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void addRow(Activity activity, LinearLayout root, List<PicMenuItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Each section gets its own adapter, so a tap's position indexes only that section's
        // items.
        final DingtalkMenuAdapter adapter = new DingtalkMenuAdapter(activity);
        for (PicMenuItem item : items) {
            adapter.addItem(item, false);
        }
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // The listener is read at tap time, so one set after show still receives the click; with
        // none set, a tap only closes the sheet.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onClick((PicMenuItem) adapter.getItem(position));
            }
        });
        root.addView(list);
    }

    /**
     * Does nothing before show has run or once the dialog is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
