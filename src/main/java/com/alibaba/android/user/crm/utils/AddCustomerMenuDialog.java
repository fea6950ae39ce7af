package com.alibaba.android.user.crm.utils;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringIds;

/**
 * The "add customer" menu of the customer picker. The CRM app's create page, which sends
 * action_crm_client_refresh back, is not in the code: the menu lists the action and closes.
 */
public class AddCustomerMenuDialog {
    public final Activity activity;
    public final long orgId;
    public final String corpId;
    public AlertDialog dialog;

    public AddCustomerMenuDialog(Activity activity, long orgId, String corpId) {
        this.activity = activity;
        this.orgId = orgId;
        this.corpId = corpId;
    }

    public void showMenu() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setItems(new CharSequence[]{activity.getString(StringIds.add_customer)}, null)
                    .create();
        }
        dialog.show();
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
