/*
 * Builds and shows an AlertDialog whose custom view is a vertical column of tappable action rows
 * under the title and message. The builder collects the title, message and actions. show creates
 * the dialog, adds one row per action in order, then shows it. Back presses and outside taps do
 * not cancel it, so a row is the way out.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSheetItem;

/** A dialog with a title, a message and a column of actions; a tap runs the action and closes it. */
public class MultiActionDialog {

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private final List<ActionSheetItem> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setActions(List<ActionSheetItem> items) {
            // Replaces rather than appends; the items are copied in, so later changes to the
            // caller's list do not reach the dialog.
            actions.clear();
            actions.addAll(items);
            return this;
        }

        public AlertDialog show() {
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setView(column).setCancelable(false).create();
            for (ActionSheetItem item : actions) {
                TextView row = new TextView(activity);
                row.setText(item.text);
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, 32, 0, 32);
                // A zero colour counts as unset and falls back to a near-black default.
                row.setTextColor(item.textColor != 0 ? item.textColor : 0xFF111111);
                row.setOnClickListener(v -> {
                    // Dismissed first, so the action runs after the dialog is dismissed.
                    dialog.dismiss();
                    if (item.action != null) {
                        item.action.run();
                    }
                });
                column.addView(row);
            }
            dialog.show();
            return dialog;
        }
    }
}
