/*
 * Builds a one-item checkbox dialog, backed directly by LiveConfigs.INSTANCE.
 */
package com.alibaba.android.dingtalk.live.ui.setting.play;

import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.StringResIds;

/** The replay's play settings: whether it goes on playing in the background. */
public final class PlaySettingDialog {
    private PlaySettingDialog() {
    }

    public static void show(DingtalkBaseActivity activity, boolean landscape) {
        String[] items = {activity.getString(StringResIds.dt_live_background_play)};
        // The checked state is read from LiveConfigs each time the dialog is shown, so it reflects
        // any earlier change.
        boolean[] checked = {LiveConfigs.INSTANCE.isAllowBackgroundPlay()};
        // Each toggle is written to LiveConfigs at once. There is no confirm step to undo it.
        new DDAppCompatAlertDialog.Builder(activity)
                .setTitle(StringResIds.dt_flash_minutes_detail_play_setting)
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> LiveConfigs.INSTANCE.setAllowBackgroundPlay(isChecked))
                .show();
    }
}
