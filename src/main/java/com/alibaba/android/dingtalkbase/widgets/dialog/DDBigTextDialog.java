/*
 * Shows a text view with up to two buttons stacked underneath, all built in code. The buttons stay
 * hidden until their text is set. Their click listeners run only the caller's code, so closing the
 * dialog is left to the listener.
 */
package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog that shows a long text. */
public class DDBigTextDialog extends Dialog {
    public DDBigTextDialog(Context context) {
        super(context);
    }

    /**
     * Field initializers and the instance block run after super(context), so getContext() is
     * usable; the fields come first in the text, so they exist before the block adds them.
     */
    private final android.widget.TextView contentView = new android.widget.TextView(getContext());
    private final android.widget.Button positiveButton = new android.widget.Button(getContext());
    private final android.widget.Button negativeButton = new android.widget.Button(getContext());

    {
        android.widget.LinearLayout root = new android.widget.LinearLayout(getContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(contentView);
        positiveButton.setVisibility(android.view.View.GONE);
        negativeButton.setVisibility(android.view.View.GONE);
        root.addView(positiveButton);
        root.addView(negativeButton);
        setContentView(root);
    }

    /** The text to show, under "content". */
    public void setContentBundle(android.os.Bundle bundle) {
        // A null bundle or a missing "content" key clears the text.
        contentView.setText(bundle != null ? bundle.getString("content") : null);
    }

    public void setPositiveButtonText(CharSequence text) {
        // Setting a text is what makes the button appear.
        positiveButton.setText(text);
        positiveButton.setVisibility(android.view.View.VISIBLE);
    }

    public void setPositiveButtonClickListener(android.view.View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButtonText(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(android.view.View.VISIBLE);
    }

    public void setNegativeButtonClickListener(android.view.View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
