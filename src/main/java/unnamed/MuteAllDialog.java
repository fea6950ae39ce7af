/*
 * Shows a confirmation dialog for muting all participants of a conference, with a checkbox that
 * chooses between a plain mute-all and a forced one. Nothing is shown when the activity is no
 * longer alive or the session is null.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.mozisdk.conf.IConfSession;

public class MuteAllDialog {

    public static void showMuteAllDialog(final AppCompatActivity activity, final IConfSession confSession, final boolean isChannelConf) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        if (confSession == null) {
            return;
        }
        View inflate = LayoutInflater.from(DialogFactory.wrapContext(activity)).inflate(ConfLayoutRes.layout_conf_mute_all_tip, null);
        final CheckBox checkBox = inflate.findViewById(ViewIdResIds.mute_all_checkbox);

        // When force mute is disabled, the box is locked checked, so confirming always takes the
        // plain mute-all path. Otherwise it starts checked unless the session is already force
        // muted.
        if (ConfirmDialogs.isForceMuteDisabled(confSession)) {
            checkBox.setClickable(false);
            checkBox.setChecked(true);
            checkBox.setSelected(true);
        } else {
            checkBox.setChecked(!HostChecks.isForceMuted(confSession));
        }

        DialogFactory.newBuilder(activity)
            .setTitle(CommonStringResources.dt_conf_room_tip)
            .setView(inflate)
            .setNegativeButton(CommonStringResources.dt_common_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Analytics.logEvent("Inmeeting_menu_bar_paticipants_mute_all_cancel");
                }
            })
            .setPositiveButton(CommonStringResources.dt_conf_mute_all, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Analytics.logEvent("muteAllConfirmed");
                    Analytics.logEvent("Inmeeting_menu_bar_paticipants_mute_all_confirm");
                    // An unchecked box means force mute; a checked box, or a missing one, means
                    // plain mute.
                    if (checkBox != null && !checkBox.isChecked()) {
                        Analytics.logEvent("menu_force_mute_all");
                        ConfirmDialogs.forceMuteAll(confSession);
                    } else {
                        Analytics.logEvent("menu_mute_all");
                        ConfirmDialogs.muteAll(confSession);
                    }
                    // Full silence is announced only for channel conferences that have it enabled,
                    // after either kind of mute.
                    if (isChannelConf && ConfirmDialogs.isFullSilenceEnabled(confSession)) {
                        CommonNotifier.getInstance().notifyFullSilence(true, ConfirmDialogs.getFullSilenceParam(confSession, true));
                    }
                }
            }).show();
    }
}
