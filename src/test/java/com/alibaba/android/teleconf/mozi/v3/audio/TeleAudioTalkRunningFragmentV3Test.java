/*
 * Tests the voice call opened from the launcher: ringing, the running timer, hanging up,
 * minimizing to a float window, and adding people by phone. Each test reads the session the
 * launcher started from ConfEngine and sets its state directly. The main looper is idled after
 * every change so the screen catches up. The phone test puts a business number into the local
 * server table "tel_biz_num" and turns on "enable_tele_conf_pstn". tearDown clears both, then has
 * the config center fetch again so its kept copy matches the emptied table.
 */
package com.alibaba.android.teleconf.mozi.v3.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.android.teleconf.mozi.v3.widget.AudioCallBottomControlBar;
import com.alibaba.android.teleconf.widget.McsUserInfoLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.R_id;

/** The voice call from the launcher: the meeting screen starts the call and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class TeleAudioTalkRunningFragmentV3Test {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "enable_tele_conf_pstn", null);
        com.selrovel.idl.server.LocalServer.getInstance().table("tel_biz_num").clear();
        // the module keeps the business number it fetched: it fetches again from the emptied server
        com.alibaba.android.teleconf.operation.TeleConfConfigCenter.getInstance().getTelBizNumInfo(true, new com.alibaba.android.dingtalkbase.rpc.ApiEventListener<com.alibaba.dingtalk.telebase.models.TelBizNumInfo>() {
            @Override
            public void onDataReceived(com.alibaba.dingtalk.telebase.models.TelBizNumInfo info) {
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
        // The listener does nothing. The idle lets the refetch finish before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        // Reads the text of a TextView by id. An id that is missing or not a TextView fails with
        // an exception.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCallRingsRunsWithItsTimeAndEndsWithACallAgain() {
        Activity screen = LauncherTest.open("Teleconf: voice call");
        ShadowLooper.idleMainLooper();
        assertTrue(screen instanceof TeleVideoConfActivity);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // The launcher's voice call invites uid "10002". The call-again intent at the end must
        // carry the same callee.
        assertTrue(session.invitedUids.contains("10002"));
        assertEquals("Wang Wei", ((McsUserInfoLayout) screen.findViewById(R_id.lyt_user_info)).nameView.getText().toString());
        assertEquals("Calling…", text(screen, R_id.txt_call_status));

        // the callee answers: the time runs
        session.setState(IConfSession.ConfState.Running);
        ShadowLooper.idleMainLooper();
        // Once the call is Running, the status text empties and the timer starts at "00:00".
        assertEquals("", text(screen, R_id.txt_call_status));
        assertEquals("00:00", text(screen, R_id.txt_call_timer));
        // Advancing the looper 65 seconds runs the timer's posted ticks: 65 s is 1 min 5 s, shown
        // as "01:05".
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertEquals("01:05", text(screen, R_id.txt_call_timer));

        AudioCallBottomControlBar bar = (AudioCallBottomControlBar) screen.findViewById(R_id.lyt_control_view);
        boolean micOpen = session.isMicOpen();
        bar.micButton.performClick();
        // The mic button toggles whatever state the session had, so the check compares against the
        // value read before the click.
        assertEquals(!micOpen, session.isMicOpen());

        // the callee hangs up: the end page offers to call again
        session.setState(IConfSession.ConfState.Ended);
        ShadowLooper.idleMainLooper();
        assertEquals("The call has ended", text(screen, R_id.reminder_view_v2));
        // On Ended the timer clears and the bar hides. The close and call-again views show, and
        // the business-call view stays hidden.
        assertEquals("", text(screen, R_id.txt_call_timer));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R_id.btn_close).getVisibility());
        View callAgain = screen.findViewById(R_id.lyt_normal_call);
        assertEquals(View.VISIBLE, callAgain.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R_id.lyt_biz_call).getVisibility());
        callAgain.performClick();
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(TeleVideoConfActivity.class.getName(), next.getComponent().getClassName());
        // Call again starts the meeting screen once more with the same callee uid as an extra.
        assertEquals("10002", next.getStringExtra(TeleVideoConfActivity.EXTRA_CALLEE_UID));
    }

    @Test
    public void hangingUpLeavesTheCallAndClosesTheScreen() {
        Activity screen = LauncherTest.open("Teleconf: voice call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ((AudioCallBottomControlBar) screen.findViewById(R_id.lyt_control_view)).hangUpButton.performClick();
        // Hanging up ends the session in the engine and finishes the activity, without any looper
        // idle in between.
        assertNull(ConfEngine.getInstance().getCurrentSession());
        assertEquals(IConfSession.ConfState.Ended, session.getState());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void minimizingShowsTheFloatWindowUntilTheCallEnds() {
        Activity screen = LauncherTest.open("Teleconf: voice call");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R_id.btn_minify_window).performClick();
        ShadowLooper.idleMainLooper();
        unnamed.VoidConferenceFloatController controller = (unnamed.VoidConferenceFloatController) unnamed.VoidConferenceFloatController.getInstance();
        // Minimizing shows the float window with its tip while the session is still alive.
        assertEquals("Video conference in progress", controller.floatView.tipView.getText().toString());
        assertEquals(View.VISIBLE, controller.floatView.getVisibility());

        ConfEngine.getInstance().endSession();
        ShadowLooper.idleMainLooper();
        // Ending the session takes the float window away, leaving the controller's floatView null.
        assertNull(controller.floatView);
    }

    @Test
    public void addPeopleInvitesTheNumbersTypedInThePickerByPhone() {
        com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().update("tele_conf", "enable_tele_conf_pstn", "true");
        com.alibaba.dingtalk.telebase.models.TelBizNumInfo number = new com.alibaba.dingtalk.telebase.models.TelBizNumInfo();
        number.mBeValid = true;
        number.mNumber = "057100000000";
        number.mCallType = 2;
        // Stored under the key "org" as a valid number, with the phone config flag already on
        // before the call screen opens.
        com.selrovel.idl.server.LocalServer.getInstance().table("tel_biz_num").put("org", number);
        Activity screen = LauncherTest.open("Teleconf: voice call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // the callee answers: the call runs, and more people may be added
        session.setState(IConfSession.ConfState.Running);
        ShadowLooper.idleMainLooper();

        screen.findViewById(R_id.btn_add_people).performClick();
        ShadowLooper.idleMainLooper();
        // Item 1 of the add-people dialog is the entry that opens the invite picker, so this test
        // depends on the item order.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.alibaba.android.teleconf.activities.TeleConfInviteActivity.class.getName(), picker.getComponent().getClassName());
        com.alibaba.android.teleconf.activities.TeleConfInviteActivity page =
                org.robolectric.Robolectric.buildActivity(com.alibaba.android.teleconf.activities.TeleConfInviteActivity.class, picker).setup().get();
        page.inviteFragment.numberInput.setText("13800000000");
        page.inviteFragment.addButton.performClick();
        // The typed number must be added to the list before the invite button sends it.
        page.inviteFragment.inviteButton.performClick();
        ShadowLooper.idleMainLooper();

        com.alibaba.android.mozisdk.conf.service.ControlServiceImpl control = (com.alibaba.android.mozisdk.conf.service.ControlServiceImpl)
                session.getAPI(com.alibaba.android.mozisdk.conf.service.ControlService.class);
        // Exactly one phone invite reaches the session's ControlServiceImpl, carrying the typed
        // number.
        assertEquals(1, control.pstnInvited.size());
        assertEquals("13800000000", control.pstnInvited.get(0).mobile);
    }
}
