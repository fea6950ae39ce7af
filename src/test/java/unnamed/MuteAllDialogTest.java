package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.ControlServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The host's mute-all dialog: its box chooses a plain or a forced mute of everyone. */
@RunWith(RobolectricTestRunner.class)
public class MuteAllDialogTest {

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
    }

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    private static AlertDialog confirm(AppCompatActivity activity, ConfSession session, boolean channel, Boolean check) {
        MuteAllDialog.showMuteAllDialog(activity, session, channel);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox box = dialog.findViewById(ViewIdResIds.mute_all_checkbox);
        if (check != null) {
            box.setChecked(check);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void theBoxChoosesPlainOrForcedMuteAndAChannelHearsOfFullSilence() {
        AppCompatActivity activity = activity();
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ControlServiceImpl control = (ControlServiceImpl) session.getAPI(ControlService.class);

        // Unchecked: everyone is muted and may not unmute.
        confirm(activity, session, false, false);
        assertEquals(1, control.muteAllOrders);
        assertTrue(HostChecks.isForceMuted(session));

        // Once force muted, the box starts unchecked; checking it mutes plainly.
        MuteAllDialog.showMuteAllDialog(activity, session, false);
        assertFalse(((CheckBox) ShadowDialog.getLatestDialog().findViewById(ViewIdResIds.mute_all_checkbox)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();
        confirm(activity, session, false, true);
        assertFalse(HostChecks.isForceMuted(session));

        // A meeting without forced mute locks the box checked; a channel with full silence is told.
        control.setForceMuteDisabled(true);
        control.setFullSilenceEnabled(true);
        confirm(activity, session, true, null);
        assertFalse(HostChecks.isForceMuted(session));
        assertEquals(3, control.muteAllOrders);
        assertEquals("Everyone in the channel is muted", ShadowToast.getTextOfLatestToast());
    }
}
