package com.alibaba.android.ding.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CancelEventRequest;
import unnamed.EventOperationRequest;
import unnamed.ViewIds;

/** A meeting DING's answers and cancel (MeetingOperateUtil), sent to the calendar server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingOperateUtilTest {
    private com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject signedIn;
    private Activity activity;
    private final int[] done = new int[1];
    private final MeetingOperateUtil.MeetingOperateCallback callback = () -> done[0]++;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        signedIn = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(signedIn);
    }

    private static ObjectDing meeting(String eventId, long owner) {
        ObjectDing ding = new ObjectDing();
        ding.eventId = eventId;
        ding.ownerId = owner;
        ding.calendarId = "cal-1";
        ding.eventKey = "key-" + eventId;
        return ding;
    }

    @SuppressWarnings("unchecked")
    private static List<EventOperationRequest> answers(long eventId) {
        return (List<EventOperationRequest>) LocalServer.getInstance().table("ding.eventAnswers").get(eventId);
    }

    @Test
    public void anInviteeAcceptsAMeetingAndRejectsOneWithAReason() {
        MeetingOperateUtil.respondToDing(activity, meeting("11", 2L), callback);
        ShadowLooper.idleMainLooper();
        assertEquals(4, answers(11L).get(0).operation);
        assertEquals(1, done[0]);
        assertEquals("Meeting accepted", ShadowToast.getTextOfLatestToast());

        MeetingOperateUtil.rejectMeeting(activity, meeting("12", 2L), com.alibaba.android.rimet.R.string.dt_ding_cancel_conference_tips, callback);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StringBuilder reason = new StringBuilder();
        for (int i = 0; i < 600; i++) {
            reason.append('x');
        }
        ((EditText) dialog.findViewById(ViewIds.et_input)).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventOperationRequest rejected = answers(12L).get(0);
        assertEquals(5, rejected.operation);
        assertEquals(500, rejected.content.length());
        assertEquals(0, rejected.followType);
        assertEquals(2, done[0]);
    }

    @Test
    public void aSeriesAsksWhichMeetingsAndOnlyTheOrganizerCancels() {
        ObjectDing series = meeting("21", 2L);
        series.repeating = true;
        MeetingOperateUtil.respondToDing(activity, series, callback);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        org.robolectric.Shadows.shadowOf(choice).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        EventOperationRequest once = answers(21L).get(0);
        assertEquals(2, once.followType);
        assertEquals("key-21", once.eventKey);

        // an invitee can't cancel: nothing is asked or sent
        ShadowDialog.reset();
        MeetingOperateUtil.cancelMeeting(activity, meeting("22", 2L));
        assertNull(ShadowDialog.getLatestDialog());

        MeetingOperateUtil.cancelMeeting(activity, meeting("23", 1L));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.et_input)).setText("moved");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        CancelEventRequest cancel = (CancelEventRequest) LocalServer.getInstance().table("ding.cancelledEvents").get(23L);
        assertEquals("moved", cancel.reason);
        assertEquals("Meeting cancelled", ShadowToast.getTextOfLatestToast());

        // an answer to a cancelled meeting fails with the server's reason
        MeetingOperateUtil.rejectDing(activity, meeting("23", 2L), "", 0, null);
        ShadowLooper.idleMainLooper();
        assertTrue(answers(23L) == null);
        assertEquals("the meeting was cancelled", ShadowToast.getTextOfLatestToast());
    }
}
