package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.telebase.models.ConfInviteType;

/** The choice of where a meeting's invitation is shared: each way is a ShareFunction. */
public class ShareConfSelectDialog {

    /** A way of sharing the invitation: its name, its icon, and the share itself. */
    public abstract static class ShareFunction {
        protected final Activity activity;
        protected final ConfInviteType type;

        public ShareFunction(Activity activity, ConfInviteType type) {
            this.activity = activity;
            this.type = type;
        }

        public ConfInviteType getType() {
            return type;
        }

        public abstract void share(@NonNull Activity activity, @NonNull ShareContent content);

        public abstract int getImage();

        public abstract String getName();
    }

    /** The invitation that is shared: its message. */
    public static class ShareContent {
        private final String message;

        public ShareContent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
