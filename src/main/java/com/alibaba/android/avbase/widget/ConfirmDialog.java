package com.alibaba.android.avbase.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The audio-video modules' confirm dialog: a message with up to two buttons. */
public class ConfirmDialog {
    public static class Builder extends AlertDialog.Builder {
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

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        @Override
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
