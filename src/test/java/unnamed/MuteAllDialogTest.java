/*
 * Tests the host's mute-all dialog, opened from the member sheet of a conference screen. Before
 * each test a profile with uid 1 is saved and the static tap-guard flag is reset, and both are
 * undone afterwards, so no tap is swallowed across tests. muteAll taps the sheet's button and
 * returns the newest dialog, and confirm optionally sets the checkbox and presses the positive
 * button. After each confirmation the test reads ControlServiceImpl's muteAllOrders and whether
 * the session is force muted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.ControlServiceImpl;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The host's mute-all from the meeting's member sheet: the dialog's box chooses a plain or a forced mute of everyone. */
@RunWith(RobolectricTestRunner.class)
public class MuteAllDialogTest {

    @Before
    public void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1L;
        UserContext.getInstance().saveProfileExtension(profile);
        // The guard is also reset at the start, in case earlier code left it set.
        forgetLastTap();
    }

    /** The tap guard keeps the last tap's time across tests, while each test's clock starts again. */
    static void forgetLastTap() {
        try {
            // ClickGuard's static boolean "clicked" is set to false through reflection; the null
            // target works because the field is static. A missing or inaccessible field raises an
            // AssertionError, so the test fails instead of running with the guard still set.
            java.lang.reflect.Field clicked = ClickGuard.class.getDeclaredField("clicked");
            clicked.setAccessible(true);
            clicked.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void end() {
        forgetLastTap();
        UserContext.getInstance().saveProfileExtension(null);
        // Ends the conference session that opening the screen started, so the next test does not
        // inherit it.
        ConfEngine.getInstance().endSession();
    }

    /** Taps the sheet's "mute all"; the dialog it opens. */
    private static AlertDialog muteAll(DialogFragment sheet) {
        View button = sheet.getDialog().findViewById(ViewIdResIds.conf_manage_mute_all);
        // Advancing the looper a second before each tap puts enough time after the previous tap
        // for the guard to let this one through.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        button.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog, Boolean check) {
        CheckBox box = dialog.findViewById(ViewIdResIds.mute_all_checkbox);
        // A null check leaves the box exactly as the dialog set it, which the locked case needs.
        if (check != null) {
            box.setChecked(check);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBoxChoosesPlainOrForcedMute() {
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ControlServiceImpl control = (ControlServiceImpl) session.getAPI(ControlService.class);

        // Unchecked: everyone is muted and may not unmute.
        confirm(muteAll(sheet), false);
        // The unchecked box produced one order, and the session is now force muted.
        assertEquals(1, control.muteAllOrders);
        assertTrue(HostChecks.isForceMuted(session));

        // Once force muted, the box starts unchecked; checking it mutes plainly.
        AlertDialog again = muteAll(sheet);
        assertFalse(((CheckBox) again.findViewById(ViewIdResIds.mute_all_checkbox)).isChecked());
        confirm(again, true);
        // The checked box gives a plain mute, which clears the forced state.
        assertFalse(HostChecks.isForceMuted(session));

        // A meeting without forced mute locks the box checked.
        control.setForceMuteDisabled(true);
        AlertDialog locked = muteAll(sheet);
        // The box cannot be clicked, so confirm passes null and keeps it checked. The third order
        // is plain, making one order per confirmation.
        assertFalse(locked.findViewById(ViewIdResIds.mute_all_checkbox).isClickable());
        confirm(locked, null);
        assertFalse(HostChecks.isForceMuted(session));
        assertEquals(3, control.muteAllOrders);
    }
}
