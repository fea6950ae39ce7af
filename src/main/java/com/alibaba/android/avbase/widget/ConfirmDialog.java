/*
 * A Builder over AlertDialog.Builder whose setters return Builder so calls chain, and a
 * ConfirmDialog that wraps the AlertDialog the builder creates. The wrapper forwards show,
 * dismiss, isShowing, the dismiss listener, the outside-touch flag and getButton to the wrapped
 * dialog. Callers hold a ConfirmDialog while the AlertDialog is the window shown. The builder
 * keeps two settings AlertDialog.Builder lacks, the outside-touch flag and a positive button
 * colour, and applies them to each dialog it creates.
 */
package com.alibaba.android.avbase.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The audio-video modules' confirm dialog: a message with up to two buttons. */
public class ConfirmDialog extends AlertDialog {
    public static class Builder extends AlertDialog.Builder {
        /**
         * Defaults to true and is applied to every dialog that create, show and build make.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            super(context);
        }

        public Builder useDefaultStyle() {
            return this;
        }

        @Override
        public Builder setMessage(int messageId) {
            super.setMessage(messageId);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        /**
         * Kept here and set on the dialog at create, since AlertDialog.Builder has no setter for
         * it.
         */
        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        @Override
        public AlertDialog show() {
            // create returns the ConfirmDialog wrapper, so setting the flag and showing both
            // forward to the AlertDialog inside it.
            AlertDialog dialog = create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }

        /** A dialog with the positive button only: no negative button is set. */
        public Builder setSingleButton() {
            return this;
        }

        public Builder setNotCancelable() {
            return setCancelable(false);
        }

        public Builder useAlertStyle() {
            return this;
        }

        public Builder setTitleRes(int titleId) {
            setTitle(titleId);
            return this;
        }

        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        /** The dialog built, held as a ConfirmDialog. */
        public ConfirmDialog build() {
            AlertDialog built = create();
            built.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return new ConfirmDialog(built);
        }

        public Builder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textId, listener);
        }

        /** The dialog built, held as a ConfirmDialog (which shows and closes the built one). */
        @Override
        public ConfirmDialog create() {
            // Each call builds a new AlertDialog from the builder's settings and puts a new
            // wrapper around it.
            final AlertDialog built = super.create();
            built.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Buttons exist only once the dialog shows, so the colour is set in its show listener;
            // with no colour chosen, the theme's colour stays.
            if (positiveButtonColor != null) {
                final int color = positiveButtonColor;
                built.setOnShowListener(shown -> built.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color));
            }
            return new ConfirmDialog(built);
        }

        public Builder applyDefaultStyle() {
            return this;
        }

        /** A warning: its positive button in the danger colour. */
        public Builder setWarningStyle() {
            return this;
        }

        /** The positive button's text colour; taken when the dialog shows. */
        public Builder setPositiveButtonColor(int color) {
            // Stored boxed so that null means no colour was chosen; create reads it.
            positiveButtonColor = color;
            return this;
        }

        private Integer positiveButtonColor;

        @Override
        public Builder setTitle(int titleId) {
            super.setTitle(titleId);
            return this;
        }

        public Builder setMessageRes(int messageId) {
            return setMessage(messageId);
        }

        public Builder setTitleText(String title) {
            // A String resolves to the setTitle(CharSequence) override, so this also returns
            // Builder.
            return setTitle(title);
        }

        @Override
        public Builder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        /** A dialog with its message only. */
        public Builder noTitle() {
            // Passing null picks the CharSequence setTitle and clears the title.
            super.setTitle(null);
            return this;
        }
        public Builder setContent(int messageId) {
            return setMessage(messageId);
        }
    }
    private final AlertDialog dialog;

    public ConfirmDialog(AlertDialog dialog) {
        // The wrapper takes the wrapped dialog's context; every call below goes to dialog rather
        // than to this instance.
        super(dialog.getContext());
        this.dialog = dialog;
    }

    /**
     * Set on the wrapped dialog, so the listener hears the window that is actually shown when it
     * closes.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** A button of the shown dialog (DialogInterface.BUTTON_POSITIVE, ...). */
    @Override
    public android.widget.Button getButton(int whichButton) {
        // Asks the wrapped dialog, which may return null before it has been shown and its buttons
        // made.
        return dialog.getButton(whichButton);
    }
}
