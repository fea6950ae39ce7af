package com.alibaba.android.teleconf.mozi.operation;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.rimet.R;

/** Asks how to invite: as app users (1) or by phone (2). */
public final class ConfInviteMemberTypeSelectDialog {
    public static final int TYPE_APP = 1;
    public static final int TYPE_PHONE = 2;

    /** Hears the way picked, or that the user backed out. */
    public interface InviteActionSelectCallback {
        void onCancel();

        void onSelected(int type);
    }

    private ConfInviteMemberTypeSelectDialog() {
    }

    public static void show(FragmentActivity activity, InviteActionSelectCallback callback) {
        String[] items = {activity.getString(R.string.conf_invite_type_app), activity.getString(R.string.conf_invite_type_phone)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> callback.onSelected(which == 0 ? TYPE_APP : TYPE_PHONE))
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }
}
