/*
 * Opens the launcher's video call, sets it running, mutes everyone and closes the mic. The test
 * then taps the mic button in the control bar and answers the dialogs that follow, checking the
 * self member's speak permission and the toasts. Host answers are simulated by pushing a
 * permission status for the self member into the permission service. The activity is held in a
 * static field so tapMic can find the bar, and end clears it together with the session and the
 * popup anchor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.conf.service.PermissionServiceImpl;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A muted attendee of the launcher's video call taps the mic: they ask the host to speak, and unmute once the host allows it. */
@RunWith(RobolectricTestRunner.class)
public class ApplySpeakManagerTest {
    private static final String KEY = "dingtalk_speaker_permission";
    private static FragmentActivity screen;

    @After
    public void end() {
        ConfEngine.getInstance().endSession();
        ConfPushNotificationPopup.setAnchorView(null);
        screen = null;
    }

    /**
     * Clicks the given button of the newest dialog, then idles the main looper so the click's
     * posted work, such as the next dialog or toast, runs before the caller checks.
     */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The video call from the launcher, where everyone is muted by force. */
    private static ConfSession mutedMeeting() {
        screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        session.setState(IConfSession.ConfState.Running);
        // the running meeting's licence dialog shows first
        ShadowLooper.idleMainLooper();
        // Forced mute with the mic closed is the state in which a mic tap asks the host instead of
        // unmuting.
        session.getAPI(ControlService.class).muteAll(true, null);
        session.setMicOpen(false);
        return session;
    }

    /** A tap on the meeting bar's mic. */
    private static void tapMic() {
        // The mic is found by position, as the first child of the last child of the control
        // fragment's root, so reordering that layout breaks this lookup.
        ViewGroup panel = screen.findViewById(R_id.conf_control_fragment_host);
        ViewGroup root = (ViewGroup) panel.getChildAt(0);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void askingThenTheHostsOfferUnmutesAfterTheUserAgrees() {
        ConfSession session = mutedMeeting();
        tapMic();
        // The positive button confirms the request, after which the self permission reads as
        // applying.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(session.getSelf().getPermission(KEY).isApplying());
        assertEquals("You asked the host to unmute you", ShadowToast.getTextOfLatestToast());

        // The host offers the mic: the user's side takes it up, then asks whether to unmute.
        Dialog asked = ShadowDialog.getLatestDialog();
        PermissionServiceImpl permissions = (PermissionServiceImpl) session.getAPI(PermissionService.class);
        // An inviting push while applying is acknowledged without user input, but the mic stays
        // closed until the user agrees in the new dialog.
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
        tapMic();
        tap(DialogInterface.BUTTON_POSITIVE);
        // A second mic tap while the request is pending offers to take it back, and confirming
        // withdraws it.
        tapMic();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You took back your request to unmute", ShadowToast.getTextOfLatestToast());

        tapMic();
        tap(DialogInterface.BUTTON_POSITIVE);
        PermissionServiceImpl permissions = (PermissionServiceImpl) session.getAPI(PermissionService.class);
        // A rejected push for the pending request ends in the refusal toast.
        permissions.onPermissionPush(session.getSelf(), new SpeakPermission(KEY, SpeakPermission.STATUS_REJECTED));
        assertEquals("The host turned down your request to unmute", ShadowToast.getTextOfLatestToast());

        // Code 50440 with a message blocks with a dialog; other codes are a toast.
        ApplySpeakManager manager = ApplySpeakManager.getInstance(session);
        // Code 50440 with a non-empty message shows that message in a blocking dialog.
        manager.handleRequestError(new DDError("50440", "Too many requests"));
        Dialog blocking = ShadowDialog.getLatestDialog();
        assertEquals("Too many requests", ((TextView) blocking.findViewById(android.R.id.message)).getText().toString());
        // Any other code, here 1 with an empty message, gives the generic toast and opens no
        // dialog, so the latest dialog is still the blocking one.
        manager.handleRequestError(new DDError("1", ""));
        assertEquals("That did not work. Try again later.", ShadowToast.getTextOfLatestToast());
        assertSame(blocking, ShadowDialog.getLatestDialog());
    }
}
