package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.conf.service.PermissionServiceImpl;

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

/** A muted attendee asks the host to speak, and unmutes once the host allows it. */
@RunWith(RobolectricTestRunner.class)
public class ApplySpeakManagerTest {
    private static final String KEY = "dingtalk_speaker_permission";

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
    }

    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ConfSession mutedMeeting() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        controller.setup();
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setState(IConfSession.ConfState.Running);
        session.getAPI(ControlService.class).muteAll(true, null);
        return session;
    }

    @Test
    public void askingThenTheHostsOfferUnmutesAfterTheUserAgrees() {
        ConfSession session = mutedMeeting();
        ApplySpeakManager manager = ApplySpeakManager.getInstance(session);
        assertSame(manager, ApplySpeakManager.getInstance(session));

        manager.applySpeak();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(session.getSelf().getPermission(KEY).isApplying());
        assertEquals("You asked the host to unmute you", ShadowToast.getTextOfLatestToast());

        // The host offers the mic: the user's side takes it up, then asks whether to unmute.
        Dialog asked = ShadowDialog.getLatestDialog();
        PermissionServiceImpl permissions = (PermissionServiceImpl) session.getAPI(PermissionService.class);
        permissions.onPermissionPush(session.getSelf(), new SpeakPermission(KEY, SpeakPermission.STATUS_INVITING));
        ShadowLooper.idleMainLooper();
        assertTrue(session.getSelf().getPermission(KEY).isAcknowledged());
        assertNotSame(asked, ShadowDialog.getLatestDialog());
        assertFalse(session.isMicOpen());
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(session.isMicOpen());
    }

    @Test
    public void askingAgainTakesBackAndARefusalOrAnErrorIsTold() {
        ConfSession session = mutedMeeting();
        ApplySpeakManager manager = ApplySpeakManager.getInstance(session);
        manager.applySpeak();
        tap(DialogInterface.BUTTON_POSITIVE);
        manager.applySpeak();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You took back your request to unmute", ShadowToast.getTextOfLatestToast());

        manager.applySpeak();
        tap(DialogInterface.BUTTON_POSITIVE);
        PermissionServiceImpl permissions = (PermissionServiceImpl) session.getAPI(PermissionService.class);
        permissions.onPermissionPush(session.getSelf(), new SpeakPermission(KEY, SpeakPermission.STATUS_REJECTED));
        assertEquals("The host turned down your request to unmute", ShadowToast.getTextOfLatestToast());

        // Code 50440 with a message blocks with a dialog; other codes are a toast.
        manager.handleRequestError(new DDError("50440", "Too many requests"));
        Dialog blocking = ShadowDialog.getLatestDialog();
        assertEquals("Too many requests", ((TextView) blocking.findViewById(android.R.id.message)).getText().toString());
        manager.handleRequestError(new DDError("1", ""));
        assertEquals("That did not work. Try again later.", ShadowToast.getTextOfLatestToast());
        assertSame(blocking, ShadowDialog.getLatestDialog());
    }
}
