/*
 * Prompts the user from a live activity to exempt the app from battery optimization, and once they
 * have followed the prompt only records whether the exemption holds.
 * promptIgnoreBatteryOptimization gates on Android M or later, a remote config switch and a live
 * activity, then reads the exemption state from PowerManager and a persisted flag in
 * KeyValueStore. With the flag unset and no exemption it schedules a dialog on the main handler
 * whose button opens the system request screen and sets the flag; with the flag set it hands the
 * state to reportBatteryOptStat. Every method first yields to the static $ipChange handler when it
 * accepts that method's key.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.exclusive.ExclusiveInterface;
import com.alibaba.android.rimet.weilaibao.R;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class BatteryOptimizationHelper {
    private static transient IpChange $ipChange;

    /**
     * Asks the user once to exempt the app from battery optimization; once asked,
     * only reports whether the exemption is in place.
     */
    public static void promptIgnoreBatteryOptimization(Activity activity) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-423396293")) {
            // PowerManager.isIgnoringBatteryOptimizations only exists from API 23 (M), so older
            // devices leave before it is reached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !isBatteryOptCheckEnabled()) {
                return;
            }
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            try {
                // "power" is the value of Context.POWER_SERVICE.
                PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                if (powerManager == null) {
                    return;
                }
                boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
                // Only the dialog's button sets this flag. Example: flag false and not exempt
                // posts the dialog; flag false and already exempt returns with nothing shown or
                // reported; flag true reports either state.
                if (!KeyValueStore.getBoolean("pref_key_ignore_battery_optimize", false)) {
                    if (isIgnoringBatteryOptimizations) {
                        return;
                    }
                    // The dialog is posted 100 ms later, so the activity may have finished by
                    // then; run checks it again before building the dialog.
                    MainHandler2.getHandler().postDelayed(new Runnable() {
                        private static transient IpChange $ipChange;

                        @Override // java.lang.Runnable
                        public void run() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-30942749")) {
                                ipChange.ipc$dispatch("-30942749", new Object[]{this});
                            } else if (!ActivityUtils.isActivityAlive(activity)) {
                            } else {
                                // Not cancelable and with only a positive button, so back presses
                                // and outside taps can't dismiss it and leave the flag unset.
                                new DDAppCompatAlertDialog.Builder(activity).setTitle(R.string.dt_device_adapt_entry_default).setMessage(R.string.dt_battery_opt_tips).setCancelable(false).setPositiveButton(R.string.dt_common_go_setting_v2, new DialogInterface.OnClickListener() {
                                    private static transient IpChange $ipChange;

                                    @Override // android.content.DialogInterface.OnClickListener
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "-314772433")) {
                                            ipChange.ipc$dispatch("-314772433", new Object[]{this, dialogInterface, Integer.valueOf(which)});
                                            return;
                                        }
                                        try {
                                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                            activity.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Written after the try/catch, so the flag is set even
                                        // when the settings screen fails to open; later calls then
                                        // report instead of prompting again.
                                        KeyValueStore.putBoolean("pref_key_ignore_battery_optimize", true);
                                    }
                                }).show();
                            }
                        }
                    }, 100L);
                    return;
                }
                reportBatteryOptStat(isIgnoringBatteryOptimizations);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            ipChange.ipc$dispatch("-423396293", new Object[]{activity});
        }
    }

    /**
     * Commits a success rate for "battery_opt" when exempt and a failure otherwise. Nothing is
     * sent outside the exclusive mode or no statistics artifact is available.
     */
    public static void reportBatteryOptStat(boolean ignoringOptimizations) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-479405784")) {
            ipChange.ipc$dispatch("-479405784", new Object[]{Boolean.valueOf(ignoringOptimizations)});
        } else if (!ExclusiveInterface.getInstance().isExclusiveMode()) {
        } else {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics == null) {
                return;
            }
            // Example: an exempt app commits a success under realm and battery_opt; a non-exempt
            // one commits a failure with empty strings in the last two arguments.
            if (ignoringOptimizations) {
                statistics.commitRateSuccess("realm", "battery_opt");
            } else {
                statistics.commitRateFail("realm", "battery_opt", "", "");
            }
        }
    }

    /**
     * Reads battery_opt_check_enabled_android from the general config group with true as the
     * default argument; a false value makes promptIgnoreBatteryOptimization return before doing
     * anything.
     */
    public static boolean isBatteryOptCheckEnabled() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1451277028") ? ((Boolean) ipChange.ipc$dispatch("1451277028", new Object[0])).booleanValue() : GaeaConfigInterface.getInstance().getBooleanValue("general", "battery_opt_check_enabled_android", true);
    }
}
