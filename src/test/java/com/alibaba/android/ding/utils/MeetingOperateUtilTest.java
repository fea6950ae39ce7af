/*
 * Drives MeetingOperateUtil through the DING floating card that DingNewFloatCreatorTest opens, and
 * through direct calls, with uid 1 signed in. meeting(id, 2L) is owned by another user, so its
 * card offers answers. meeting(id, 1L) is owned by the signed-in user, whose cancel opens a reason
 * dialog. Answers are stored in "ding.eventAnswers" as lists of EventOperationRequest keyed by the
 * event id as a long, and cancels in "ding.cancelledEvents". Results also show as toasts. The
 * profile in place before each test is saved in setUp and restored in tearDown.
 */
package com.alibaba.android.ding.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CancelEventRequest;
import unnamed.DingNewFloatCreatorTest;
import unnamed.EventOperationRequest;
import unnamed.FloatItemModel;
import unnamed.ViewIds;

/** A meeting DING's answers from its floating card, and its cancel (MeetingOperateUtil), sent to the calendar server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingOperateUtilTest {
    /**
     * The profile in place before the test, restored afterwards.
     */
    private com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject signedIn;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        // Read before saveProfileExtension replaces it.
        signedIn = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(signedIn);
    }

    /**
     * eventKey is "key-" plus the id, so a request can be traced to its event, for example
     * "key-21".
     */
    private static ObjectDing meeting(String eventId, long owner) {
        ObjectDing ding = new ObjectDing();
        ding.eventId = eventId;
        ding.ownerId = owner;
        ding.calendarId = "cal-1";
        ding.eventKey = "key-" + eventId;
        return ding;
    }

    /** The launcher's DING floating card page, showing the meeting's card. */
    private static Activity page(ObjectDing ding) {
        // A meeting card one hour long (3,600,000 ms after its start), with dingId "m" plus the
        // event id.
        FloatItemModel item = new FloatItemModel();
        item.kind = FloatItemModel.KIND_MEETING;
        item.dingId = "m" + ding.eventId;
        item.title = "Planning";
        item.startTime = 1_700_000_000_000L;
        item.endTime = item.startTime + 3_600_000L;
        item.objectDing = ding;
        return DingNewFloatCreatorTest.openCard(item);
    }

    private static FloatingWindowView card(ObjectDing ding) {
        return DingNewFloatCreatorTest.cardOf(page(ding));
    }

    /**
     * Looks for an action button by its label and throws AssertionError when none matches, so a
     * missing action fails by name.
     */
    private static void tap(FloatingWindowView card, String label) {
        for (int i = 0; i < card.getActionsLayout().getChildCount(); i++) {
            Button button = DingNewFloatCreatorTest.button(card, i);
            if (label.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @SuppressWarnings("unchecked")
    private static List<EventOperationRequest> answers(long eventId) {
        return (List<EventOperationRequest>) LocalServer.getInstance().table("ding.eventAnswers").get(eventId);
    }

    @Test
    public void anInviteeAcceptsAMeetingAndRejectsOneWithAReason() {
        tap(card(meeting("11", 2L)), "Accept");
        ShadowLooper.idleMainLooper();
        // Accept is stored with operation 4, and decline with 5 below.
        assertEquals(4, answers(11L).get(0).operation);
        assertEquals("Meeting accepted", ShadowToast.getTextOfLatestToast());

        FloatingWindowView declined = card(meeting("12", 2L));
        tap(declined, "Decline");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StringBuilder reason = new StringBuilder();
        // 600 characters, so the stored content shows the cut to 500.
        for (int i = 0; i < 600; i++) {
            reason.append('x');
        }
        ((EditText) dialog.findViewById(ViewIds.et_input)).setText(reason);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventOperationRequest rejected = answers(12L).get(0);
        assertEquals(5, rejected.operation);
        assertEquals(500, rejected.content.length());
        // A single meeting's answer carries followType 0; in the series test below, choosing item
        // 1 gives 2.
        assertEquals(0, rejected.followType);
        // A decline also dismisses its card.
        assertTrue(declined.isDismissed());
    }

    @Test
    public void aSeriesAsksWhichMeetingsAndOnlyTheOrganizerCancels() {
        ObjectDing series = meeting("21", 2L);
        series.repeating = true;
        Activity activity = page(series);
        tap(DingNewFloatCreatorTest.cardOf(activity), "Accept");
        // For a repeating meeting, Accept first asks which meetings through a platform AlertDialog
        // and sends only after an item is chosen.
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

        // Owner 1 is the signed-in uid, so this cancel opens its reason dialog.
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
