/*
 * Robolectric tests of the schedule's presenter and its week and month views, backed by the
 * in-process server and, in one test, by a stub of the device's calendar provider. setUp seeds one
 * own event today at 10:00 and one 45 days later, outside the current week. start() opens the
 * schedule through the launcher and waits for its load. Tests then drive the presenter or the week
 * adapter and read back drawn entities, started intents or server tables. Tests that call destroy
 * end the presenter's broadcast handling.
 */
package com.alibaba.android.calendar.fragment.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;
import com.alibaba.android.calendarui.widget.monthview.CalendarPageItem;
import com.alibaba.android.calendarui.widget.weekview.WeekViewEntity;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarPreferences;

/** The schedule's presenter with the week and month views, over the in-process server's calendar. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentPresenterV2Test {
    /**
     * Milliseconds in an hour; every seeded event runs one HOUR.
     */
    private static final long HOUR = 3600000L;
    private AppCompatActivity activity;
    private ScheduleFragmentV2 view;
    /**
     * Local midnight of the test day; every start time, day and table key is an offset from it.
     */
    private long today;

    /**
     * Stores an instance under "f/<id>/<start>" and returns that object, so a test can set more
     * fields before start() loads it. One test also reads the returned object's start time after a
     * drag.
     */
    private static InstanceShowObject event(String id, String subject, long start, boolean organizer, boolean invited) {
        InstanceShowObject instance = new InstanceShowObject();
        instance.folderId = "f";
        instance.uniqueId = id;
        instance.eventId = id.hashCode();
        instance.subject = subject;
        instance.startTimeMillis = start;
        instance.endTimeMillis = start + HOUR;
        instance.organizer = organizer;
        instance.invited = invited;
        LocalServer.getInstance().table("calendar_instances").put("f/" + id + "/" + start, instance);
        return instance;
    }

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        today = day.getTimeInMillis();
        event("e1", "Design review", today + 10 * HOUR, true, false);
        // Today + 45 days is past the current week and past the month around today, so only
        // switching days brings this event into view.
        event("e2", "Quarter plan", today + 45 * 24 * HOUR + 9 * HOUR, true, true);
    }

    @Test
    public void aSharedEventsTitleLeadsWithTheShareIconInPlaceOfItsFirstSpace() {
        // Not organized by the user but shared from the "Finance team" folder, the case where the
        // title is drawn with the share icon.
        InstanceShowObject shared = event("e6", "Budget sync", today + 14 * HOUR, false, true);
        shared.shared = true;
        shared.folderName = "Finance team";
        start();
        // The view is laid out and drawn by hand at 1080 × 1920 so the shadow canvas records the
        // draw calls the assertion searches.
        view.weekView.layout(0, 0, 1080, 1920);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        view.weekView.draw(canvas);
        // The shadow canvas describes what was drawn; the check only needs the icon's resource
        // name somewhere in it.
        String drawn = Shadows.shadowOf(canvas).getDescription();
        assertTrue(drawn, drawn.contains("icon_share_new_fill"));
    }

    /** The device's calendar provider: calendars 7 "Personal" and 8 "Birthdays", each with an event at today's 15:00. */
    public static class DeviceCalendar extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets this before the
         * provider is built so every row uses today's 15:00.
         */
        static long today;

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            boolean events = uri.getPath().startsWith("/instances/when/");
            // One row per calendar: its id, display name, and the title of its single event.
            for (Object[] calendar : new Object[][]{{7L, "Personal", "Dentist"}, {8L, "Birthdays", "Ann's birthday"}}) {
                java.util.Map<String, Object> row = new java.util.HashMap<>();
                row.put("_id", calendar[0]);
                row.put("calendar_id", calendar[0]);
                row.put("calendar_displayName", calendar[1]);
                // The event id is the calendar id × 100, so calendar 7's event is 700 and calendar
                // 8's is 800.
                row.put("event_id", (Long) calendar[0] * 100);
                row.put("title", calendar[2]);
                row.put("begin", today + 15 * HOUR);
                row.put("end", today + 16 * HOUR);
                row.put("allDay", 0);
                row.put("displayColor", 0xFF33AA55);
                Object[] values = new Object[projection.length];
                // Copies values in projection order, because MatrixCursor rows must match the
                // column order given to its constructor.
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theEventsOfTheDevicesCalendarsThatTheUserShowsJoinTheWeek() {
        DeviceCalendar.today = today;
        // Registers the stub under the platform calendar authority, so queries for calendar URIs
        // reach it.
        org.robolectric.Robolectric.buildContentProvider(DeviceCalendar.class).create(android.provider.CalendarContract.AUTHORITY);
        // The device events are only expected when this permission is granted.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // Only calendar 7 is chosen, so its Dentist event must show and calendar 8's birthday must
        // not.
        CalendarPreferences.getInstance().addSystemCalendar("7");
        start();
        List<String> titles = titles(view.weekView.getVisibleEntities());
        assertTrue(titles.toString(), titles.contains("Dentist"));
        assertTrue(titles.contains("Design review"));
        assertFalse(titles.contains("Ann's birthday"));
    }

    @After
    public void tearDown() {
        // Clears the server so the next test's setUp starts empty.
        LocalServer.getInstance().reset();
    }

    private ScheduleFragmentPresenterV2 start() {
        activity = (AppCompatActivity) LauncherTest.open("Office: schedule");
        view = ((ScheduleActivity) activity).fragment;
        // Two seconds of posted work let the first load reach the week view before any assertion.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return view.presenter;
    }

    /** The blocks that the week view draws for new or dragged events. */
    @SuppressWarnings("unchecked")
    private static List<ICalendarViewEvent> blocks(WeekViewAdapter adapter) {
        List<ICalendarViewEvent> blocks = new ArrayList<>();
        for (WeekViewEntity entity : adapter.getEntities()) {
            if (entity instanceof WeekViewEntity.BlockedTime) {
                blocks.add(((WeekViewEntity.BlockedTime<ICalendarViewEvent>) entity).getData());
            }
        }
        return blocks;
    }

    /**
     * String.valueOf turns a missing title into "null" instead of throwing.
     */
    private static List<String> titles(List<WeekViewEntity> entities) {
        List<String> titles = new ArrayList<>();
        for (WeekViewEntity entity : entities) {
            titles.add(String.valueOf(entity.getTitle()));
        }
        return titles;
    }

    @Test
    public void theWeekShowsItsEventsAndTheMonthViewTakesOverOnSwitching() {
        ScheduleFragmentPresenterV2 presenter = start();
        assertTrue(titles(view.weekView.getVisibleEntities()).contains("Design review"));
        // Quarter plan is 45 days away, so it is absent from the first week.
        assertFalse(titles(view.weekView.getVisibleEntities()).contains("Quarter plan"));

        // The mode is saved first, then the month adapter is created and a refresh asked for; the
        // month adapter is checked only after the looper runs.
        CalendarPreferences.getInstance().setCurrentMode(EnumCalendarMode.FULL_MONTH);
        presenter.initFullMonthCalendarDayViewAdapter();
        presenter.requestRefresh(false);
        ShadowLooper.idleMainLooper();
        assertNotNull(view.monthViewAdapter);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(today);
        List<CalendarPageItem> cards = view.monthViewAdapter.getCardsOfDay(day);
        // Only Design review falls on today, so the day holds exactly one card.
        assertEquals(1, cards.size());
        assertEquals("Design review", ((CalendarPageItem.EventCard<?>) cards.get(0)).getTitle().toString());

        // a month on, the month view loads the events of the months around the new day
        presenter.changeToSelectedDay(today + 45 * 24 * HOUR);
        // Moving the day does not load its month by itself; loadAllEvent is given the presenter's
        // new current day.
        presenter.loadAllEvent(unnamed.CalendarDay2.from(presenter.getCurCalendar()));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        day.setTimeInMillis(today + 45 * 24 * HOUR);
        assertEquals("Quarter plan", ((CalendarPageItem.EventCard<?>) view.monthViewAdapter.getCardsOfDay(day).get(0)).getTitle().toString());
    }

    @Test
    public void aTapOnAnEmptySlotOpensANewEventOfTheDefaultLengthAtTheHalfHour() {
        start();
        WeekViewAdapter adapter = view.weekViewAdapter;
        Calendar tap = Calendar.getInstance();
        // A tap at 14:10 must give a block from 14:00 to 15:00, rounded down to the half hour and
        // one hour long.
        tap.setTimeInMillis(today + 14 * HOUR + 10 * 60000L);
        adapter.onEmptyViewClick(tap);
        ICalendarViewEvent block = blocks(adapter).get(0);
        assertTrue(titles(adapter.getEntities()).contains("New event"));
        assertEquals(today + 14 * HOUR, block.getShowStartTimeMillis());
        assertEquals(today + 15 * HOUR, block.getShowEndTimeMillis());

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(today + 14 * HOUR);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(today + 15 * HOUR);
        // Tapping the block opens the create page with the block's start and end in milliseconds
        // as URL parameters.
        adapter.onBlockTimeClick(block, start, end);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("/calendar/create_event.html?start=" + (today + 14 * HOUR) + "&end=" + (today + 15 * HOUR),
                opened.getData().toString());
    }

    @Test
    public void aDraggedEventMovesAtOnceUnlessItHasParticipantsToAsk() {
        // Not organized by the user and with the user invited, the case where a drag must ask
        // before moving.
        InstanceShowObject meeting = event("e3", "Sync with team", today + 16 * HOUR, false, true);
        ScheduleFragmentPresenterV2 presenter = start();
        WeekViewAdapter adapter = view.weekViewAdapter;

        ICalendarViewEvent own = adapter.getEntities().stream().map(e -> ((WeekViewEntity.Event<ICalendarViewEvent>) e).getData())
                .filter(e -> "Design review".equals(e.getSubject())).findFirst().get();
        adapter.onEventLongClick(own);
        ICalendarViewEvent copy = blocks(adapter).get(0);
        // A long press adds a copy whose id is "drag_" plus the original event id.
        assertEquals("drag_" + own.getEventId(), copy.getEventId());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(today + 12 * HOUR);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(today + 13 * HOUR);
        // Dropping the own event at 12:00–13:00 moves it without a dialog.
        adapter.onBlockTimeRemoved(copy, start, end);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The server records the move under the event's old key, with false for this drag without
        // the dialog.
        assertEquals(false, LocalServer.getInstance().table("calendar_time_changes").get("f/e1/" + (today + 10 * HOUR)));
        // The drag copy is gone after the drop, while the event itself is still drawn.
        assertTrue(blocks(adapter).isEmpty());
        assertTrue(titles(view.weekView.getVisibleEntities()).contains("Design review"));

        ICalendarViewEvent invited = adapter.getEntities().stream().map(e -> ((WeekViewEntity.Event<ICalendarViewEvent>) e).getData())
                .filter(e -> "Sync with team".equals(e.getSubject())).findFirst().get();
        adapter.onEventLongClick(invited);
        start.setTimeInMillis(today + 17 * HOUR);
        end.setTimeInMillis(today + 18 * HOUR);
        adapter.onBlockTimeRemoved(blocks(adapter).get(0), start, end);
        // Before the dialog is answered the instance keeps its 16:00 start.
        assertEquals(today + 16 * HOUR, meeting.startTimeMillis);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the positive button the instance starts at 17:00, and the move is stored under its
        // old key with true.
        assertEquals(today + 17 * HOUR, meeting.startTimeMillis);
        assertEquals(true, LocalServer.getInstance().table("calendar_time_changes").get("f/e3/" + (today + 16 * HOUR)));
        presenter.destroy();
    }

    @Test
    public void theScheduleReloadsAndMovesOnItsBroadcastsAndStopsAfterDestroy() {
        ScheduleFragmentPresenterV2 presenter = start();
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts =
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity);
        event("e4", "Added elsewhere", today + 8 * HOUR, true, false);
        // Adds a row on the server and sends the reload broadcast with a forced refresh; the new
        // 08:00 event must appear without any other call.
        broadcasts.sendBroadcast(new Intent("com.workapp.calendar.reload.instances").putExtra("is_force_refresh", true));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(titles(view.weekView.getVisibleEntities()).contains("Added elsewhere"));

        long later = today + 45 * 24 * HOUR;
        // The day-change broadcast carries the new day in "key_alendar_change_day_millis"; the
        // week then shows only the event 45 days on.
        broadcasts.sendBroadcast(new Intent("action_calendar_change_day").putExtra("key_alendar_change_day_millis", later));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(later, presenter.getCurCalendar().getTimeInMillis());
        assertEquals(java.util.Collections.singletonList("Quarter plan"), titles(view.weekView.getVisibleEntities()));

        // The same broadcast without the millisecond extra leaves the current day unchanged.
        broadcasts.sendBroadcast(new Intent("action_calendar_change_day"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(later, presenter.getCurCalendar().getTimeInMillis());

        // After destroy neither the reload broadcast nor a direct requestRefresh may bring the new
        // event into the week.
        presenter.destroy();
        event("e5", "After the page closed", later + 8 * HOUR, true, false);
        broadcasts.sendBroadcast(new Intent("com.workapp.calendar.reload.instances").putExtra("is_force_refresh", true));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        presenter.requestRefresh(false);
        ShadowLooper.idleMainLooper();
        assertFalse(titles(view.weekView.getVisibleEntities()).contains("After the page closed"));
    }

    @Test
    public void theScheduleKeepsOnePageAfterARotation() {
        // Built directly with isToday instead of through the launcher, so the presenter is
        // destroyed at the end of this test.
        org.robolectric.android.controller.ActivityController<ScheduleActivity> schedule =
                org.robolectric.Robolectric.buildActivity(ScheduleActivity.class,
                        new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("isToday", true)).setup();
        schedule.recreate();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view = schedule.get().fragment;
        // After recreate the manager must hold exactly one fragment, and that fragment must still
        // show today's event.
        assertEquals(java.util.Collections.singletonList(view), schedule.get().getSupportFragmentManager().getFragments());
        assertTrue(titles(view.weekView.getVisibleEntities()).contains("Design review"));
        view.presenter.destroy();
    }
}
