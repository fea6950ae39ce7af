/*
 * Tests the meeting reminder that shows alert dialogs for a missing licence, busy rooms and an
 * ending meeting. The setup resets the local server, starts the launcher, starts a meeting session
 * and sets it running, then takes the reminder from the session's ConfRoomRemindConfService. Each
 * test then feeds the session a licence value, a system message of some type, or a call from the
 * launcher, and reads the latest alert dialog. The teardown ends the session, clears the dialog
 * shadow and shuts the conference servers, so one test's meeting and dialogs do not reach the
 * next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.MessageService;
import com.alibaba.android.mozisdk.conf.service.MessageServiceImpl;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.telebase.models.ConfRoomObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import owt.conference.ConferenceClientTest;
import owt.server.ConferenceServer;

/** The meeting's room and licence reminder (job 29), joined to each meeting as it starts. */
@RunWith(RobolectricTestRunner.class)
public class TeleConfRoomRemindPluginTest {
    /**
     * The running meeting and its attached reminder, made anew before each test.
     */
    private ConfSession session;
    private ConfRoomRemindService reminder;

    @Before
    public void aRunningMeetingWithTheReminderAttached() {
        LocalServer.getInstance().reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setState(IConfSession.ConfState.Running);
        // Idling lets the work posted for the running state finish before the reminder is read
        // from the session.
        ShadowLooper.idleMainLooper();
        reminder = session.getAPI(ConfRoomRemindConfService.class).reminder;
        // the licence dialog of the running meeting (the first test's) is put aside
        ShadowAlertDialog.reset();
    }

    @After
    public void endTheMeeting() {
        ConfEngine.getInstance().endSession();
        ShadowAlertDialog.reset();
        ConferenceServer.shutdownAll();
    }

    @Test
    public void aCallFromTheLauncherRemindsOfTheOrgsMissingLicenceOnceTheCalleeAnswersAndNotAfterItEnds() {
        // The fixture's meeting is ended first, so the call opened from the launcher becomes the
        // current session.
        ConfEngine.getInstance().endSession();
        LauncherTest.open("Teleconf: video call");
        ConfSession call = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // Waits until the camera is published; at that point the callee has not joined, and no
        // dialog has been shown.
        ConferenceClientTest.await(() -> call.cameraPublication != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Li Na answers: the call runs, and the meeting tells that the org holds no licence
        ConferenceServer.find(call.conferenceClient.getServerIp()).joinRemote(call.roomId, "10003");
        ConferenceClientTest.await(() -> call.getState() == IConfSession.ConfState.Running);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.conf_remind_license),
                message(ShadowAlertDialog.getLatestAlertDialog()));

        // With the call ended, setting it running again shows no dialog, so the reminder no longer
        // acts on this session after its end.
        ShadowAlertDialog.reset();
        ConfEngine.getInstance().endSession();
        call.setState(IConfSession.ConfState.Running);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Reads the dialog's message through its Robolectric shadow; String.valueOf turns a missing
     * message into the text null.
     */
    private static String message(AlertDialog dialog) {
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
    }

    /**
     * Hands a system message of the given type to the session's message service. It then idles the
     * main looper, so any dialog the message posts is showing before the test looks.
     */
    private void systemMessage(int type) {
        SystemMessage message = new SystemMessage();
        message.type = type;
        ((MessageServiceImpl) session.getAPI(MessageService.class)).receive(message);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Stores a room with the given id and free flag in the local server's conf.rooms table, keyed
     * by its id.
     */
    private static void room(String id, boolean free) {
        ConfRoomObject room = new ConfRoomObject();
        room.roomId = id;
        room.free = free;
        LocalServer.getInstance().table("conf.rooms").put(id, room);
    }

    @Test
    public void aLicenceValueShowsTheLicenceDialogOnlyWhileRunningAndAttached() {
        // An empty licence value shows nothing, while the value over shows the licence dialog.
        session.getLocalExtension().putString("license", "", null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        session.getLocalExtension().putString("license", "over", null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.conf_remind_license),
                message(ShadowAlertDialog.getLatestAlertDialog()));

        ShadowAlertDialog.reset();
        // Once the session has ended, the same value shows no dialog. Setting the session running
        // again but detaching the reminder also shows none.
        session.setState(IConfSession.ConfState.Ended);
        session.getLocalExtension().putString("license", "over", null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        session.setState(IConfSession.ConfState.Running);
        reminder.detach();
        session.getLocalExtension().putString("license", "over", null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void busyRoomsOfferTheRoomsOnlyWhenABookedRoomIsInUse() {
        room("r1", true);
        // With only the free room r1 stored, a type 1 message shows the busy-rooms text and hides
        // the negative button.
        systemMessage(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.conf_remind_rooms_busy), message(dialog));
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        // Adding r2, which is not free, makes the next type 1 message show the negative button.
        room("r2", false);
        systemMessage(1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void theTimeEndDialogHoldsTheMeetingUntilClosedAndOtherTypesShowNothing() {
        // Type 3 shows no dialog. Type 2 shows one and holds the meeting until its negative button
        // is clicked.
        systemMessage(3);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        systemMessage(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(ConfSessionHelper.from(session).isHeld());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ConfSessionHelper.from(session).isHeld());
    }
}
