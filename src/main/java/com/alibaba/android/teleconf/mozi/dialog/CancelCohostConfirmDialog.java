/*
 * Shows a one-button notice that the user's cohost role has been cancelled. The constructor builds
 * the alert with DialogFactory and stores it in the inherited dialogBuilder field.
 * showCancelCohostDialog creates an instance and hands it to DialogManager's queue, but only while
 * the context is still alive.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.BaseConfirmDialog;
import unnamed.ConfStringResources2;
import unnamed.DialogFactory;
import unnamed.DialogManager;

public class CancelCohostConfirmDialog extends BaseConfirmDialog {
    private static transient IpChange $ipChange;

    public CancelCohostConfirmDialog(Context context) {
        DDAppCompatAlertDialog.Builder builder = DialogFactory.createBuilder(context);
        builder.setMessage(ConfStringResources2.dt_conf_your_cohost_is_cancelled).setPositiveButton(ConfStringResources2.dt_common_i_know, new DialogInterface.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IpChange ipChange = $ipChange;
                // When a handler is registered for this key, the click is passed to ipc$dispatch
                // with the listener, dialog and boxed button index. Otherwise the acknowledge
                // button closes the dialog.
                if (!AndroidInstantRuntime.support(ipChange, "-1924961098")) {
                    builder.dismiss();
                } else {
                    ipChange.ipc$dispatch("-1924961098", new Object[]{this, dialog, Integer.valueOf(which)});
                }
            }
        });
        dialogBuilder = builder;
    }

    public static void showCancelCohostDialog(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "164435920")) {
            ipChange.ipc$dispatch("164435920", new Object[]{context});
        } else if (ActivityUtils.isContextAlive(context)) {
            DialogManager.INSTANCE.enqueue(new CancelCohostConfirmDialog(context));
        }
    }
}
