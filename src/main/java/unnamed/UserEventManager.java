/*
 * Keeps two key-indexed maps of calendar occurrences, one filled from the server's
 * CalendarIService and one from SystemCalendarManager, and answers the calendar views from both,
 * merged and sorted by start. Each load takes a range, drops the kept occurrences that overlap it,
 * stores the new ones and then tells the data listeners; a failed server load only logs. Holiday
 * arrangements load separately into a date-keyed map with their own listeners. The occurrence maps
 * are guarded by this object's monitor, and listeners are called outside it.
 */
package unnamed;

import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.android.calendar.data.listener.OnCalendarDataChangedListener;
import com.alibaba.android.calendar.data.listener.OnHolidayArrangementChangedListener;
import com.alibaba.android.calendar.data.manager.ICalendarEventManager;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The events of one user's calendars (0 for the signed-in user's own, else the user whose shared
 * calendars are viewed), loaded from the server's calendar by time range, and the signed-in user's
 * device calendars. A load replaces what was kept for its range and tells the listeners.
 */
public class UserEventManager implements ICalendarEventManager {
    /**
     * Sent with every server load; above 0 it also stops loadSystemEvent.
     */
    private final long userId;
    /** The loaded occurrences by "folderId/uniqueId/start". */
    private final Map<String, InstanceShowObject> instances = new LinkedHashMap<>();
    /** Those of the device's calendars (SystemCalendarManager), by the same key. */
    private final Map<String, InstanceShowObject> systemInstances = new LinkedHashMap<>();
    /**
     * Copy-on-write lists let a listener add or remove listeners while being notified.
     */
    private final List<OnCalendarDataChangedListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<OnHolidayArrangementChangedListener> holidayListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first successful holiday load; each later success swaps in a whole new map.
     */
    private Map<String, HolidayArrangement> holidays;

    public UserEventManager(long userId) {
        this.userId = userId;
    }

    @Override
    public void addOnCalendarDataChangedListener(OnCalendarDataChangedListener listener) {
        // Adding the same listener twice keeps one entry, so it is told once per change.
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    @Override
    public void removeOnCalendarDataChangedListener(OnCalendarDataChangedListener listener) {
        dataListeners.remove(listener);
    }

    @Override
    public void addOnHolidayArrangementChangedListener(OnHolidayArrangementChangedListener listener) {
        if (!holidayListeners.contains(listener)) {
            holidayListeners.add(listener);
        }
    }

    @Override
    public void removeOnHolidayArrangementChangedListener(OnHolidayArrangementChangedListener listener) {
        holidayListeners.remove(listener);
    }

    /**
     * E.g. folder 7, unique id "abc" and start 1000 give "7/abc/1000"; a repeat of the same
     * occurrence overwrites its entry instead of duplicating it.
     */
    private static String keyOf(InstanceShowObject instance) {
        return instance.folderId + "/" + instance.uniqueId + "/" + instance.startTimeMillis;
    }

    private static boolean overlaps(InstanceShowObject instance, long startMillis, long endMillis) {
        // An occurrence whose end is at or before its start counts as lasting 1 ms, so start 1000,
        // end 1000 overlaps [1000, 2000) but not [0, 1000); ranges are half-open.
        long end = Math.max(instance.endTimeMillis, instance.startTimeMillis + 1);
        return instance.startTimeMillis < endMillis && end > startMillis;
    }

    /**
     * Collects server occurrences, then device ones, that overlap the range; the sort is stable,
     * so equal starts keep that order.
     */
    private synchronized List<InstanceShowObject> sorted(long startMillis, long endMillis) {
        List<InstanceShowObject> list = new ArrayList<>();
        for (Map<String, InstanceShowObject> source : java.util.Arrays.asList(instances, systemInstances)) {
            for (InstanceShowObject instance : source.values()) {
                if (overlaps(instance, startMillis, endMillis)) {
                    list.add(instance);
                }
            }
        }
        Collections.sort(list, new Comparator<InstanceShowObject>() {
            @Override
            public int compare(InstanceShowObject a, InstanceShowObject b) {
                return Long.compare(a.startTimeMillis, b.startTimeMillis);
            }
        });
        return list;
    }

    @Override
    public List<ICalendarViewEvent> listDayEvents(boolean allDay, boolean timed, long dayStartMillis) {
        List<ICalendarViewEvent> events = new ArrayList<>();
        // A day is taken as exactly 86,400,000 ms (24 hours) from dayStartMillis.
        for (InstanceShowObject instance : sorted(dayStartMillis, dayStartMillis + 86400000L)) {
            // All-day occurrences are kept when allDay is set, timed ones when timed is set.
            if (instance.allDay ? allDay : timed) {
                events.add(new DraggableCalendarEvent(dayStartMillis, instance));
            }
        }
        return events;
    }

    @Override
    public boolean hasEvents(long dayStartMillis) {
        // True when any server or device occurrence overlaps the 24-hour day.
        return !sorted(dayStartMillis, dayStartMillis + 86400000L).isEmpty();
    }

    /** From the first of the month before the day's to the first of the month two after it. */
    private static long[] monthsAround(CalendarDay2 day) {
        // clear() zeroes the time fields, so both bounds fall at local midnight; getMonth() is
        // treated as counting from 1, while Calendar counts from 0. For a day in month 5 the range
        // runs from the first of month 4 to the first of month 7.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(day.getYear(), day.getMonth() - 1, 1);
        start.add(Calendar.MONTH, -1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 3);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis()};
    }

    @Override
    public void loadAllEvent(CalendarDay2 day) {
        long[] range = monthsAround(day);
        loadAllEvent(range[0], range[1]);
    }

    @Override
    public void loadAllEvent(final long startMillis, final long endMillis) {
        ServiceLocator.get(CalendarIService.class).listInstances(userId, startMillis, endMillis,
                new RequestHandler<List<InstanceShowObject>>() {
                    @Override
                    public void onSuccess(List<InstanceShowObject> result) {
                        // Replacement happens under the lock so sorted() never sees a half-updated
                        // map; listeners are told only after it is released.
                        synchronized (UserEventManager.this) {
                            java.util.Iterator<InstanceShowObject> kept = instances.values().iterator();
                            while (kept.hasNext()) {
                                // Anything overlapping the range goes, even if it starts outside
                                // it, so a null or empty answer clears the range; occurrences
                                // wholly outside it stay.
                                if (overlaps(kept.next(), startMillis, endMillis)) {
                                    kept.remove();
                                }
                            }
                            if (result != null) {
                                for (InstanceShowObject instance : result) {
                                    instances.put(keyOf(instance), instance);
                                }
                            }
                        }
                        for (OnCalendarDataChangedListener listener : dataListeners) {
                            listener.onDataChanged();
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // On failure the kept occurrences stay as they were and no listener is
                        // told.
                        AppLogger2.info("[UserEventManager] loadAllEvent failed: ", code, " ", reason);
                    }
                });
    }

    /** The user's calendars live on the server: a local load reads them again. */
    @Override
    public void loadLocalEvent(CalendarDay2 day, boolean force) {
        loadAllEvent(day);
    }

    /** Mail calendars are merged into the server's answer here, so they load with the rest. */
    @Override
    public void loadMailEvent(CalendarDay2 day) {
        loadAllEvent(day);
    }

    /**
     * The events of the device's calendars that the user shows, in the months around the day, in
     * place of those kept for them. They are the signed-in user's: a shared schedule shows none.
     */
    @Override
    public void loadSystemEvent(CalendarDay2 day) {
        // Only a userId of 0 or below loads device events; the list is read directly on the
        // caller's thread.
        if (userId > 0) {
            return;
        }
        long[] range = monthsAround(day);
        List<InstanceShowObject> result = SystemCalendarManager.getInstance().listInstances(range[0], range[1]);
        synchronized (this) {
            // removeIf on the values view removes the matching entries from the map itself.
            systemInstances.values().removeIf(instance -> overlaps(instance, range[0], range[1]));
            for (InstanceShowObject instance : result) {
                systemInstances.put(keyOf(instance), instance);
            }
        }
        for (OnCalendarDataChangedListener listener : dataListeners) {
            listener.onDataChanged();
        }
    }

    @Override
    public void loadHolidayArrangements() {
        ServiceLocator.get(CalendarIService.class).listHolidays(new RequestHandler<List<HolidayArrangement>>() {
            @Override
            public void onSuccess(List<HolidayArrangement> result) {
                Map<String, HolidayArrangement> map = new HashMap<>();
                if (result != null) {
                    for (HolidayArrangement arrangement : result) {
                        // Keyed by the arrangement's date; for a repeated date the later one wins.
                        map.put(arrangement.date, arrangement);
                    }
                }
                holidays = map;
                for (OnHolidayArrangementChangedListener listener : holidayListeners) {
                    listener.onDataChanged();
                }
            }

            @Override
            public void onException(String code, String reason) {
                AppLogger2.info("[UserEventManager] loadHolidayArrangements failed: ", code, " ", reason);
            }
        });
    }

    @Override
    public Map<String, HolidayArrangement> getHolidayArrangementMap() {
        return holidays;
    }

    @Override
    public List<IEvent> listEventsForListView() {
        List<IEvent> events = new ArrayList<>();
        // The halved extremes form a range wide enough for any real occurrence, so this lists
        // every kept one by start.
        for (InstanceShowObject instance : sorted(Long.MIN_VALUE / 2, Long.MAX_VALUE / 2)) {
            events.add(new DraggableCalendarEvent(instance));
        }
        return events;
    }

    @Override
    public List<ICalendarViewEvent> listEventsForWeekView() {
        return listEventsForWeekView(Long.MIN_VALUE / 2, Long.MAX_VALUE / 2);
    }

    @Override
    public List<ICalendarViewEvent> listEventsForWeekView(long startMillis, long endMillis) {
        List<ICalendarViewEvent> events = new ArrayList<>();
        // Each occurrence is wrapped without a day start, unlike in listDayEvents.
        for (InstanceShowObject instance : sorted(startMillis, endMillis)) {
            events.add(new DraggableCalendarEvent(instance));
        }
        return events;
    }
}
