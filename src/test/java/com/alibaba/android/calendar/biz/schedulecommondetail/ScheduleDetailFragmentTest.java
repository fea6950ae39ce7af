/*
 * Robolectric tests that seed the in-process server's "calendar_instances" table, open the
 * schedule through the launcher, tap an event to start its detail page, and then use the page's
 * menu. Each test checks which rows the server holds afterwards. setUp resets the server and seeds
 * two events for today: an own event at 09:00 and a shared one at 13:00. openDetail takes control
 * from the schedule's adapter to the detail activity and opens the menu. tearDown destroys the
 * schedule's presenter only when openDetail created a schedule.
 */
package com.alibaba.android.calendar.biz.schedulecommondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.fragment.v2.ScheduleActivity;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;
import com.alibaba.android.calendarui.widget.weekview.WeekViewEntity;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** An event tapped in the schedule opens its detail page, whose menu deletes or cancels it on the calendar server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailFragmentTest {
    /**
     * Milliseconds in an hour; every seeded event ends exactly one HOUR after its start.
     */
    private static final long HOUR = 3600000L;
    /**
     * Local midnight of the day the test runs, set in setUp; every start time and table key is an
     * offset from it.
     */
    private long today;
    /**
     * Set only by openDetail, so it stays null in a test that builds the detail activity straight
     * from an intent, and tearDown skips it then.
     */
    private ScheduleActivity schedule;

    /**
     * Stores one instance under the key "f/<id>/<start>", which the tests rebuild to find or miss
     * the row; e.g. id "e1" at today + 9 h gives "f/e1/" followed by that millisecond value. Both
     * ids come from the id's hash code.
     */
    private void event(String id, String subject, long start, int source, boolean sharedByMe) {
        InstanceShowObject instance = new InstanceShowObject();
        instance.folderId = "f";
        instance.uniqueId = id;
        instance.calendarId = id.hashCode();
        instance.eventId = id.hashCode();
        instance.subject = subject;
        instance.startTimeMillis = start;
        instance.endTimeMillis = start + HOUR;
        instance.source = source;
        instance.shared = sharedByMe;
        instance.folderName = "Work";
        instance.organizer = true;
        // The row is put on the server before any page opens, so a schedule opened later loads it.
        LocalServer.getInstance().table("calendar_instances").put("f/" + id + "/" + start, instance);
    }

    @Before
    public void setUp() {
        // Clears rows left by an earlier test before seeding.
        LocalServer.getInstance().reset();
        // Truncates the current time to midnight; e.g. 14:37:12.500 becomes 00:00:00.000 of the
        // same day.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        today = day.getTimeInMillis();
        // The Dentist event has a different source than the Team offsite event and is not shared,
        // which gives the two menus the tests expect.
        event("e1", "Dentist", today + 9 * HOUR, InstanceShowObject.SOURCE_DING, false);
        event("e2", "Team offsite", today + 13 * HOUR, InstanceShowObject.SOURCE_CLOUD, true);
    }

    @After
    public void tearDown() {
        // the schedule's receivers go with its page
        if (schedule != null) {
            schedule.fragment.presenter.destroy();
        }
        LocalServer.getInstance().reset();
    }

    @SuppressWarnings("unchecked")
    private ScheduleDetailFragment openDetail(String subject) {
        // Starts the schedule the way the launcher does, then lets posted work run for two seconds
        // so the week adapter holds the seeded events.
        schedule = (ScheduleActivity) LauncherTest.open("Office: schedule");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        WeekViewAdapter adapter = schedule.fragment.weekViewAdapter;
        // Casts every entity to an event, then picks the first whose subject matches; get() throws
        // if no event has that subject, which fails the test.
        ICalendarViewEvent tapped = adapter.getEntities().stream().map(e -> ((WeekViewEntity.Event<ICalendarViewEvent>) e).getData())
                .filter(e -> subject.equals(e.getSubject())).findFirst().get();
        adapter.onEventClick(tapped);
        // The tap only records an intent on the schedule's shadow, so the detail activity is built
        // from that intent and taken through setup by hand.
        Activity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, shadowOf(schedule).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ScheduleDetailFragment page = ((ScheduleDetailActivity) detail).fragment;
        // Guards against the tap opening a different event than the one named.
        assertEquals(subject, page.subjectText.getText().toString());
        // Opens the menu dialog; each test then reads it back with ShadowDialog.getLatestDialog().
        page.moreButton.performClick();
        return page;
    }

    @Test
    public void theMenuOfAnOwnEventDeletesTheWholeEvent() {
        openDetail("Dentist");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(LocalServer.getInstance().table("calendar_instances").containsKey("f/e1/" + (today + 9 * HOUR)));
        // The other event's row must survive, so the delete reaches only the opened instance.
        assertTrue(LocalServer.getInstance().table("calendar_instances").containsKey("f/e2/" + (today + 13 * HOUR)));
    }

    @Test
    public void theMenuOfASharedEventTheUserOrganizesCancelsItWithTheReason() {
        openDetail("Team offsite");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog sheet = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(sheet).getView()).setText("Rain");
        sheet.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The cancellation is stored under the event's instance key as the typed reason followed
        // by true.
        assertEquals(Arrays.asList("Rain", true),
                LocalServer.getInstance().table("calendar_cancelled").get("f/e2/" + (today + 13 * HOUR)));
    }

    @Test
    public void aMovedOccurrenceOfARepeatingEventOpensItsDetail() {
        event("e3", "Standup", today + 15 * HOUR, InstanceShowObject.SOURCE_CLOUD, false);
        ((InstanceShowObject) LocalServer.getInstance().table("calendar_instances").get("f/e3/" + (today + 15 * HOUR))).recurrenceId = today + 11 * HOUR;
        assertTrue(openDetail("Standup").moreButton.isEnabled());
    }

    @Test
    public void theDetailPageShowsItsEventOnceAfterARotation() {
        // Opens the page without the schedule, with the extras that name e1's folder, unique id
        // and start time.
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class)
                .putExtra("folderId", "f").putExtra("uniqueId", "e1").putExtra("recurrenceId", today + 9 * HOUR);
        org.robolectric.android.controller.ActivityController<ScheduleDetailActivity> detail =
                Robolectric.buildActivity(ScheduleDetailActivity.class, open).setup();
        detail.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate the manager must hold exactly one fragment, the one the activity exposes,
        // and not a restored copy next to a new one.
        assertEquals(java.util.Collections.singletonList(detail.get().fragment), detail.get().getSupportFragmentManager().getFragments());
        assertEquals("Dentist", detail.get().fragment.subjectText.getText().toString());
    }
}
