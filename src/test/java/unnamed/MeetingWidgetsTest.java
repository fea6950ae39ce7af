/*
 * Opens meeting screens through LauncherTest.open and drives the speaker and exit widgets on the
 * video call's bottom bar and the waiting-room mic switch. It checks their labels and the state of
 * the session held by ConfEngine. barWidget finds a bar widget by position, so indexes 2 and 4
 * mean the speaker and exit widgets only while the bar keeps that order. The exit tests cover a
 * host who ends the meeting for all after confirming, a member who leaves after confirming, and a
 * voip call that hangs up with no dialog. tearDown clears the audio device and ends the session,
 * since singletons hold both.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.ConfSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The meeting's speaker and leave buttons on the video call's bar, and the waiting-room mic switch. */
@RunWith(RobolectricTestRunner.class)
public class MeetingWidgetsTest {

    @After
    public void tearDown() {
        AudioDeviceManager.getInstance().setCurrentDevice(null);
        com.alibaba.android.mozisdk.ConfEngine.getInstance().endSession();
    }

    /** The running video meeting from the launcher, and the widget at that place of its bottom bar. */
    private static android.view.View barWidget(androidx.fragment.app.FragmentActivity screen, int index) {
        // Drains pending main-thread work first so the control fragment is in place before its
        // views are searched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.ViewGroup panel = screen.findViewById(R_id.conf_control_fragment_host);
        android.view.ViewGroup root = (android.view.ViewGroup) panel.getChildAt(0);
        // The bar is taken as the last child of the fragment's root view, and the widget as the
        // child at index within it. A change in either layout shifts what this returns.
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(root.getChildCount() - 1);
        return bar.getChildAt(index);
    }

    @Test
    public void speakerButtonTogglesTheRouteAndFollowsItWhileResumed() {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        android.view.View speaker = barWidget(screen, 2);
        TextView label = speaker.findViewById(R_id.tv_icon);
        // The route starts off and the click turns it on. A toggle made outside the button,
        // through SpeakerStateSync, turns it off again, and the label follows.
        assertEquals("Speaker off", label.getText().toString());

        speaker.performClick();
        assertEquals("Speaker on", label.getText().toString());
        SpeakerStateSync.toggleSpeaker();
        assertEquals("Speaker off", label.getText().toString());
    }

    @Test
    public void waitingRoomMicSwitchSetsTheJoinPresetAndTheMeetings() {
        com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity screen = (com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: waiting room");
        WaitingRoomMicView mic = screen.getWaitingRoomMic();
        assertEquals("Join with the mic on", mic.titleView().getText().toString());
        assertFalse(mic.switchView().isSwitchOn());

        mic.switchView().performClick();
        // One click turns on the waiting room's own preset, the switch, and the preset of the
        // engine's current session.
        assertTrue(mic.getPreset().isMicOpen());
        assertTrue(mic.switchView().isSwitchOn());
        assertTrue(com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession().getConfPreset().isMicOpen());
    }

    @Test
    public void exitButtonFollowsTheRoleAndTheHostEndsForAllAfterConfirming() {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        android.view.View exit = barWidget(screen, 4);
        ConfSession session = (ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        TextView label = exit.findViewById(com.alibaba.android.rimet.R.id.tv);
        assertEquals("Leave", label.getText().toString());

        // Becoming host changes the label from Leave to End with no click, so the widget follows
        // the role.
        session.getSelf().setHost(true);
        assertEquals("End", label.getText().toString());

        exit.performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The click only shows the dialog; the session is not terminated until the positive button
        // is pressed.
        assertFalse(session.terminated);
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(session.terminated);
        // Confirming as host both terminates the session and leaves it in state Ended.
        assertEquals(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Ended, session.getState());
    }

    @Test
    public void aMemberLeavesOnlyAfterConfirmingAndTheMeetingGoesOn() {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        android.view.View exit = barWidget(screen, 4);
        ConfSession session = (ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        com.alibaba.android.mozisdk.conf.IConfSession.ConfState before = session.getState();
        exit.performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling leaves the state as it was before the click.
        confirm.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(before, session.getState());

        exit.performClick();
        confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // A member who confirms also ends in state Ended, but terminated stays false. That flag
        // tells leaving apart from ending the meeting for all.
        assertFalse(session.terminated);
        assertEquals(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Ended, session.getState());
    }

    @Test
    public void exitButtonHangsUpACallWithNoConfirmation() {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        android.view.View exit = barWidget(screen, 4);
        ConfSession session = (ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        // The voip business type changes the label to Hang up.
        session.setBizType(ConfirmDialogs.BIZ_TYPE_VOIP);
        TextView label = exit.findViewById(com.alibaba.android.rimet.R.id.tv);
        assertEquals("Hang up", label.getText().toString());

        session.getSelf().setHost(true);
        // Unlike in a meeting, the label stays Hang up after becoming host.
        assertEquals("Hang up", label.getText().toString());
        exit.performClick();
        assertTrue(session.terminated);
        // A single click terminates the call, and no alert dialog is shown.
        assertEquals(null, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }
}
