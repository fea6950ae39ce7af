/*
 * Shows a one-item dialog titled with the member's display name. Tapping the item logs a
 * "callUser" event under the caller's source tag, then rings the member through
 * ConfCallActions.inviteMember without a callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Offers to call a member of the meeting: a menu under the member's name whose item rings the member. */
public final class ConfCallLauncher {
    private ConfCallLauncher() {
    }

    /** Where the menu comes from and how it shows. */
    public static final class Options {
        public String sourceSpm;
        public boolean popupEnabled;
        public Point touchPoint;

        /**
         * Each setter returns the same Options, so calls chain, e.g. new
         * Options().setSourceSpm(spm).setTouchPoint(p).
         */
        public Options setSourceSpm(String sourceSpm) {
            this.sourceSpm = sourceSpm;
            return this;
        }

        public Options setPopupEnabled(boolean popupEnabled) {
            this.popupEnabled = popupEnabled;
            return this;
        }

        public Options setTouchPoint(Point touchPoint) {
            this.touchPoint = touchPoint;
            return this;
        }
    }

    /**
     * options is read only inside the item's click handler, so it must be non-null when the user
     * taps.
     */
    public static AlertDialog launch(Context context, FragmentManager fragmentManager, final IConfSession session, final ConfMember member, Options options) {
        String call = context.getString(CommonStringResources.dt_conf_callselect_btn_make_call);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(member.getDisplayName())
                .setItems(new CharSequence[]{call}, (d, which) -> {
                    Analytics.trackEvent(options.sourceSpm, "callUser");
                    ConfCallActions.inviteMember(session, member, null);
                })
                .create();
        // The dialog is already showing when it is returned, so the caller keeps it only to
        // dismiss it.
        dialog.show();
        return dialog;
    }
}
