/*
 * Offers a confirm-or-cancel choice as a bottom action sheet and reports only the confirmation
 * back through Callback. showConfirmActionSheet builds two items: the caller's confirm text at
 * index 0 and a cancel label at index 1. Its click listener maps index 0 to Callback.onConfirm and
 * any other index to dismissing the sheet.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CommonStringResources;

public class CommonConfirmActionSheetDialog {
    private static transient IpChange $ipChange;

    /**
     * Callers implement this; it runs only for the confirm item and never for cancel.
     */
    public interface Callback {
        void onConfirm();
    }

    public static void showConfirmActionSheet(Context context, FragmentManager fragmentManager, String confirmContent, Callback callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "381447512")) {
            ipChange.ipc$dispatch("381447512", new Object[]{context, fragmentManager, confirmContent, callback});
            return;
        }
        // Nothing is shown when the context is not alive, the manager is null, or the manager has
        // already saved its state, because androidx rejects fragment transactions after state is
        // saved.
        if (ActivityUtils.isContextAlive(context) && fragmentManager != null && !fragmentManager.isStateSaved()) {
            // Item order matters, since the click listener identifies the confirm action purely by
            // position 0.
            List<DtActionSheetItemBuilder> items = new ArrayList<>();
            items.add(new DtActionSheetItemBuilder(context).setContentText(confirmContent));
            items.add(new DtActionSheetItemBuilder(context).setContentText(CommonStringResources.cancel));
            new DtBottomSheetDialogFragment.Builder(context, fragmentManager).setItems(items).setOnItemClickListener(new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-662867410")) {
                        ipChange.ipc$dispatch("-662867410", new Object[]{this, dialogInterface, Integer.valueOf(which)});
                    } else if (which != 0) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                    } else if (callback != null) {
                        callback.onConfirm();
                    }
                }
            }).show();
        }
    }
}
