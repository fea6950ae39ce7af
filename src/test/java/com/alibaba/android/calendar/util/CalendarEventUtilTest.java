/*
 * Tests CalendarEventUtil's accept, decline, delete and cancel actions against the in-process
 * LocalServer. Before each test the server is reset and seeded with three repeating occurrences of
 * one event, starting at 100, 200 and 300. Each test starts an action, then idles the main looper
 * so posted work and callbacks run. It reads the result from the one-slot array that listener()
 * writes, or from the server's tables. Dialog-driven actions are reached through ShadowDialog's
 * latest dialog, so that dialog must be read right after the call that shows it.
 */
package com.alibaba.android.calendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import unnamed.CalendarIdRes;
import unnamed.CalendarUniqueKey;

/** The event action API over the in-process server's calendar: answering, declining, deleting and cancelling occurrences. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventUtilTest {
    /**
     * Built fresh for each test; one test finishes it to check how the actions behave with a gone
     * activity.
     */
    private AppCompatActivity activity;
    /**
     * A one-slot array so the anonymous listener can write to it; it holds "ok" or the failure
     * code, and the last call's write wins.
     */
    private final String[] outcome = new String[1];

    @Before
    public void setUp() {
        // Clears tables left by other tests, so counts such as responses().size() and isEmpty()
        // start from nothing.
        LocalServer.getInstance().reset();
        // Each occurrence is stored under "f/u1/<start>", the same shape as a CalendarUniqueKey's
        // three parts, so key ("f", "u1", "200") finds "f/u1/200".
        for (long start : new long[] {100L, 200L, 300L}) {
            InstanceShowObject instance = new InstanceShowObject();
            instance.folderId = "f";
            instance.uniqueId = "u1";
            instance.startTimeMillis = start;
            // All three share uniqueId u1 and are flagged repeating, forming the one series that
            // the TAIL and whole-series actions below span.
            instance.repeat = true;
            LocalServer.getInstance().table("calendar_instances").put("f/u1/" + start, instance);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Success becomes "ok" and a failure becomes its code string, for example "404" or "-1".
     */
    private ApiEventListener<Void> listener() {
        return new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                outcome[0] = "ok";
            }

            @Override
            public void onException(String code, String reason) {
                outcome[0] = code;
            }
        };
    }

    /**
     * Returns the stored occurrence for a start time, or null once it has been deleted.
     */
    private static InstanceShowObject occurrence(long start) {
        return (InstanceShowObject) LocalServer.getInstance().table("calendar_instances").get("f/u1/" + start);
    }

    /**
     * Maps an occurrence key to its stored answer, a list of [answer, reason] as the assertions
     * read it.
     */
    private static Map<Object, Object> responses() {
        return LocalServer.getInstance().table("calendar_responses");
    }

    @Test
    public void acceptingAnswersTheOccurrenceOrItAndTheFollowingOnes() {
        // ONE scope answers only occurrence 200, so exactly one response exists and its reason is
        // null.
        CalendarEventUtil.acceptSchedule(activity, new CalendarUniqueKey("f", "u1", "200"), EnumCalendarScope.ONE.getValue(), listener());
        ShadowLooper.idleMainLooper();
        assertEquals("ok", outcome[0]);
        assertEquals(Arrays.asList("accept", null), responses().get("f/u1/200"));
        assertEquals(1, responses().size());

        // TAIL from 200 covers 200 and 300 but leaves the earlier occurrence 100 unanswered.
        CalendarEventUtil.acceptSchedule(activity, new CalendarUniqueKey("f", "u1", "200"), EnumCalendarScope.TAIL.getValue(), listener());
        ShadowLooper.idleMainLooper();
        assertTrue(responses().containsKey("f/u1/300"));
        assertFalse(responses().containsKey("f/u1/100"));
    }

    @Test
    public void theRejectDialogSendsTheTypedReasonCutTo500Characters() {
        CalendarEventUtil.showRejectDialog(activity, new CalendarUniqueKey("f", "u1", "100"), listener());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 600 characters, 100 more than the 500 that reach the server, so the cut is visible.
        char[] longReason = new char[600];
        Arrays.fill(longReason, 'x');
        ((EditText) dialog.findViewById(CalendarIdRes.et_input)).setText(new String(longReason));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("reject", ((java.util.List<?>) responses().get("f/u1/100")).get(0));
        assertEquals(500, ((String) ((java.util.List<?>) responses().get("f/u1/100")).get(1)).length());
        assertEquals("Declined", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingOccurrenceOrAGoneActivityFailsTheAnswer() {
        // No occurrence has uniqueId "other", so the failure arrives as code "404" once the looper
        // runs.
        CalendarEventUtil.rejectSchedule(activity, new CalendarUniqueKey("f", "other", "100"), "", EnumCalendarScope.ONE.getValue(), listener());
        ShadowLooper.idleMainLooper();
        assertEquals("404", outcome[0]);

        // A null key fails at once with "-1", before any looper idle.
        CalendarEventUtil.rejectSchedule(activity, null, "", EnumCalendarScope.ONE.getValue(), listener());
        assertEquals("-1", outcome[0]);
        activity.finish();
        // With the activity finished, the SDK entry point also reports "-1".
        CalendarEventUtil.acceptScheduleSdk(activity, new CalendarUniqueKey("f", "u1", "100"), EnumCalendarScope.ONE.getValue(), listener());
        assertEquals("-1", outcome[0]);
        // Empty, because none of the three failing calls stored an answer.
        assertTrue(responses().isEmpty());
    }

    @Test
    public void theRepeatMenuDeletesThisOccurrenceOrTheWholeSeries() {
        // Item 0 deletes only occurrence 200, so 3 entries become 2; item 1, used on occurrence
        // 100, removes the rest of the series, including 300.
        CalendarEventUtil.showRepeatOptionsMenu(activity, occurrence(200), null);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, LocalServer.getInstance().table("calendar_instances").size());

        CalendarEventUtil.showRepeatOptionsMenu(activity, occurrence(100), null);
        menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(LocalServer.getInstance().table("calendar_instances").isEmpty());
    }

    @Test
    public void cancellingWithNoticeSendsTheReasonToTheParticipants() {
        // A separate slot, because this action reports through a wukong Callback rather than an
        // ApiEventListener.
        final String[] cancelled = new String[1];
        CalendarEventUtil.showCancelScheduleList(activity, occurrence(100), EnumCalendarScope.ONE.getValue(), new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                cancelled[0] = "ok";
            }

            @Override
            public void onException(String code, String reason) {
                cancelled[0] = code;
            }

            @Override
            public void onProgress(Void data, int progress) {
            }
        });
        // Idled before the sheet is read, so work posted by showCancelScheduleList has run.
        ShadowLooper.idleMainLooper();
        // A platform AlertDialog, unlike the appcompat dialogs used elsewhere in this class.
        android.app.AlertDialog sheet = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The sheet's custom view is the reason field; item 0 cancels with notice, which is stored
        // as [reason, true].
        EditText reason = (EditText) org.robolectric.Shadows.shadowOf(sheet).getView();
        reason.setText("Moved online");
        sheet.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("ok", cancelled[0]);
        assertEquals(Arrays.asList("Moved online", true), LocalServer.getInstance().table("calendar_cancelled").get("f/u1/100"));
    }

    @Test
    public void cancellingAllOfADingSeriesGoesToDing() {
        // Giving the occurrence the DING source and bizId d1 sends the whole-series cancel to
        // "ding_cancelled", keyed bizId/uniqueId/start, here "d1/u1/200".
        InstanceShowObject ding = occurrence(200);
        ding.source = InstanceShowObject.SOURCE_DING;
        ding.bizId = "d1";
        CalendarEventUtil.showRepeatDeleteMenu(activity, ding, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // No reason was typed, so the stored entry carries an empty string.
        assertEquals(Arrays.asList(1, "", false), LocalServer.getInstance().table("ding_cancelled").get("d1/u1/200"));
    }
}
