/*
 * Turns a list of actions into the confirm dialog's buttons: the builder walks the first three
 * items, colours each label when asked, and binds the positive, negative and neutral buttons in
 * that order to one listener that is told the item's index.
 */
package com.alibaba.android.avbase.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.alibaba.android.avbase.widget.confirm.ListActionClickListener;

import java.util.List;

import unnamed.ActionItem;

/** A confirm dialog with up to three actions, told back by their index. */
public class MultiActionDialog {
    private MultiActionDialog() {
    }

    public static class Builder extends ConfirmDialog.Builder {
        /**
         * The array's length caps the loop at three buttons, so a fourth item and any after it are
         * dropped.
         */
        private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

        public Builder(Context context) {
            super(context);
        }

        /** The actions in order (the first three show), each as a button; a tap tells its index. */
        public Builder setActions(List<ActionItem> items, final ListActionClickListener listener) {
            for (int i = 0; i < items.size() && i < BUTTONS.length; i++) {
                ActionItem item = items.get(i);
                CharSequence text = item.text;
                // A textColor of 0 means no colour, so the label stays plain; otherwise the span
                // covers the whole label.
                if (item.textColor != 0 && item.text != null) {
                    SpannableString colored = new SpannableString(item.text);
                    colored.setSpan(new ForegroundColorSpan(item.textColor), 0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = colored;
                }
                // A final copy of the index for the lambda: the listener gets 0 for the positive,
                // 1 for the negative and 2 for the neutral button.
                final int which = i;
                DialogInterface.OnClickListener click = (dialog, button) -> {
                    if (listener != null) {
                        listener.onActionClick(which);
                    }
                };
                if (i == 0) {
                    setPositiveButton(text, click);
                } else if (i == 1) {
                    setNegativeButton(text, click);
                } else {
                    setNeutralButton(text, click);
                }
            }
            return this;
        }

        /**
         * Returns this Builder so calls can keep chaining after the title.
         */
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }
    }
}
