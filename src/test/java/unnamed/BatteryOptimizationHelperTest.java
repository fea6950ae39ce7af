/*
 * Calls the prompt on an activity built without running its lifecycle, then steps the main looper
 * by 100 ms so the delayed prompt can run. The first test follows the dialog's positive button to
 * the settings screen and the stored asked flag, then checks that a second call shows nothing new.
 * The second test covers three cases where nothing appears: the app already exempt, the config
 * switch off, and the activity finished before the delay ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The one-time prompt to exempt the app from battery optimization. */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationHelperTest {

    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // An AppCompat theme is needed because the prompt is an AppCompat AlertDialog, which
        // cannot be built under a non-AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void promptsOnceAndTheButtonOpensTheSettingsForThisApp() {
        AppCompatActivity activity = activity();
        BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        // Nothing shows synchronously: the prompt is posted with a delay, and 100 ms of idling
        // covers it.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The click stores the asked flag under pref_key_ignore_battery_optimize.
        assertTrue(KeyValueStore.getBoolean("pref_key_ignore_battery_optimize", false));

        // once asked, later calls only report the state
        BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noPromptWhenExemptOrSwitchedOffOrTheActivityIsGone() {
        AppCompatActivity activity = activity();
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The shadow power manager reports this package as exempt, so no prompt shows and the
        // asked flag stays false.
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(KeyValueStore.getBoolean("pref_key_ignore_battery_optimize", false));
        // The exemption is reset so each following case fails only for its own reason.
        shadowOf(power).setIgnoringBatteryOptimizations(activity.getPackageName(), false);

        // The switch is off only during the call and is cleared before idling, yet nothing shows,
        // so the switch is read when the method is called, not when the delay ends.
        GaeaConfigInterface.getInstance().update("general", "battery_opt_check_enabled_android", "false");
        BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        GaeaConfigInterface.getInstance().update("general", "battery_opt_check_enabled_android", null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        // the activity finishes before the delayed prompt
        BatteryOptimizationHelper.promptIgnoreBatteryOptimization(activity);
        // Finishing before the delay elapses makes the delayed run show nothing.
        activity.finish();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNull(shown);
    }
}
