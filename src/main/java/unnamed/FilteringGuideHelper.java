/*
 * Shows the calendar filtering guide as a dialog and then never again while its PreferenceStore
 * flag stays set.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** The guide that tells where declined and cancelled events can be hidden, shown once. */
public final class FilteringGuideHelper {
    private static final String KEY_SHOWN = "pref_key_calendar_filtering_guide_shown";

    private FilteringGuideHelper() {
    }

    public static void showGuide(Activity activity) {
        if (PreferenceStore.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        // The flag is written before the dialog is built, so the guide counts as shown however the
        // dialog is left.
        PreferenceStore.putBoolean(KEY_SHOWN, true);
        // The positive button has no listener, so tapping it just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(com.alibaba.android.rimet.R.string.dt_calendar_filtering_guide_text)
                .setPositiveButton(CalendarStringRes.ding_alert_text_i_known, null)
                .show();
    }
}
