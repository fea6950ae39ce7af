package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's one-time prompt to exempt the app from battery optimization, after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationHelperTest {

    private static void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 7L;
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @Before
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        GaeaConfigInterface.getInstance().update("general", "battery_opt_check_enabled_android", null);
    }

    @Test
    public void theHomeAsksOnceAfterSignInAndTheButtonOpensTheSettingsForThisApp() {
        signIn();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // once asked, a later home only reports the state
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noPromptSignedOutExemptSwitchedOffOrWhenTheHomeIsGone() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        signIn();
        Context app = AppContextHolder.getInstance().getContext();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(KeyValueStore.getBoolean("pref_key_ignore_battery_optimize", false));
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);

        GaeaConfigInterface.getInstance().update("general", "battery_opt_check_enabled_android", "false");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        GaeaConfigInterface.getInstance().update("general", "battery_opt_check_enabled_android", null);

        // the home goes before the delayed prompt
        ActivityController<LauncherActivity> home = Robolectric.buildActivity(LauncherActivity.class).setup();
        home.get().finish();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
