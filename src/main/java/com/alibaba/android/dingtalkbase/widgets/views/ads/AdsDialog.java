/*
 * A Dialog built in code as a vertical column: close mark, image, title, text and button. Setters
 * fill each part, and the button runs the caller's listener and then closes the dialog unless auto
 * dismiss is off.
 */
package com.alibaba.android.dingtalkbase.widgets.views.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A guide dialog: a picture (its media id), a title, a text, a button and a close mark. */
public class AdsDialog extends Dialog {
    private final LinearLayout root;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final Button button;
    private final TextView closeView;
    private View.OnClickListener buttonClickListener;
    private boolean autoDismiss = true;
    /**
     * The media id last set; the image view only holds it as its tag, and nothing here loads a
     * picture.
     */
    private String image;

    public AdsDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setOnClickListener(v -> dismiss());
        imageView = new ImageView(context);
        titleView = new TextView(context);
        contentView = new TextView(context);
        button = new Button(context);
        // The listener runs first, so it can still use the dialog before it closes; with
        // autoDismiss false, the caller must dismiss the dialog.
        button.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
            if (autoDismiss) {
                dismiss();
            }
        });
        root.addView(closeView);
        root.addView(imageView);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(button);
        setContentView(root);
    }

    public void setImage(String mediaId) {
        image = mediaId;
        imageView.setTag(mediaId);
    }

    public String getImage() {
        return image;
    }

    /**
     * Puts the text into the body's title view; super is not called, so the window title stays as
     * it was.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden close mark leaves no gap above the image.
     */
    public void setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Pads the column by margin pixels on every side.
     */
    public void setMargin(int margin) {
        root.setPadding(margin, margin, margin, margin);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    /** Whether a tap on the button closes the dialog by itself. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public Button getButton() {
        return button;
    }
}
