/*
 * Offers two choices for a repeating meeting: this occurrence only (index 0) or it and all that
 * follow (index 1). They come either as a dialog list or as a popup anchored to a view. Both
 * routes pass the tapped index through choose to the callback, and report onCancel when closed
 * without a choice.
 */
package com.alibaba.android.calendar.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListPopupWindow;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.CalendarStringRes;
import unnamed.ResourceUtils;

/**
 * Asks whether an action on a repeating meeting applies to this occurrence only or to all that
 * follow: as a dialog, or as a popup at the button that was tapped. The organizer is asked about
 * the series; a participant about answering it.
 */
public final class RepeatMeetingOperationConfirmDialogUtil {
    /** Told the user's choice. */
    public interface RepeatMeetingOperationConfirmCallback {
        void onChooseOnlyOne();

        void onChooseFollowAll();

        void onCancel();
    }

    private RepeatMeetingOperationConfirmDialogUtil() {
    }

    /**
     * The order matters: choose maps index 0 to only-one and anything else to follow-all.
     */
    private static String[] choices() {
        return new String[] {ResourceUtils.getString(CalendarStringRes.dt_ding_repeat_schedule_dialog_only_one),
                ResourceUtils.getString(CalendarStringRes.dt_ding_repeat_schedule_dialog_follow_all)};
    }

    /**
     * Any index other than 0 counts as follow-all.
     */
    private static void choose(int which, RepeatMeetingOperationConfirmCallback callback) {
        if (which == 0) {
            callback.onChooseOnlyOne();
        } else {
            callback.onChooseFollowAll();
        }
    }

    /**
     * Returns the dialog without showing it; the caller shows it.
     */
    public static Dialog createConfirmDialog(Activity activity, boolean isOrganizer, final RepeatMeetingOperationConfirmCallback callback) {
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(activity);
        builder.setTitle(ResourceUtils.getString(CalendarStringRes.dt_schedule_repeat_confirm_dialog_title));
        builder.setItems(choices(), (dialog, which) -> choose(which, callback));
        // Back or a tap outside gives onCancel; tapping an item closes the dialog without a
        // cancel.
        builder.setOnCancelListener(dialog -> callback.onCancel());
        return builder.create();
    }

    public static void showConfirmPopup(View anchorView, boolean isOrganizer, final RepeatMeetingOperationConfirmCallback callback) {
        final ListPopupWindow popup = new ListPopupWindow(anchorView.getContext());
        popup.setAnchorView(anchorView);
        popup.setAdapter(new android.widget.ArrayAdapter<>(anchorView.getContext(), android.R.layout.simple_list_item_1, choices()));
        // A one-element array acts as a flag both lambdas can change, since captured locals must
        // be effectively final.
        final boolean[] chosen = new boolean[1];
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // Set before dismiss, because dismiss runs the dismiss listener, which would otherwise
            // report a cancel as well as the choice.
            chosen[0] = true;
            popup.dismiss();
            choose(position, callback);
        });
        popup.setOnDismissListener(() -> {
            // Closed by a tap outside or by back, with no item tapped.
            if (!chosen[0]) {
                callback.onCancel();
            }
        });
        popup.show();
    }
}
