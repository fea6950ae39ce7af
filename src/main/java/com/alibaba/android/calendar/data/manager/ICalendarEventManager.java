package com.alibaba.android.calendar.data.manager;

import com.alibaba.android.calendar.data.listener.OnCalendarDataChangedListener;
import com.alibaba.android.calendar.data.listener.OnHolidayArrangementChangedListener;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.List;
import java.util.Map;

import unnamed.CalendarDay2;
import unnamed.HolidayArrangement;

/**
 * The events of a user's calendars that the schedule shows: it loads them from the server by
 * time range, keeps them, lists them for each view and tells its listeners when they change.
 */
public interface ICalendarEventManager {
    void addOnCalendarDataChangedListener(OnCalendarDataChangedListener listener);

    void removeOnCalendarDataChangedListener(OnCalendarDataChangedListener listener);

    void addOnHolidayArrangementChangedListener(OnHolidayArrangementChangedListener listener);

    void removeOnHolidayArrangementChangedListener(OnHolidayArrangementChangedListener listener);

    /** The events of the day that starts then: the all-day ones, the timed ones, or both. */
    List<ICalendarViewEvent> listDayEvents(boolean allDay, boolean timed, long dayStartMillis);

    boolean hasEvents(long dayStartMillis);

    /** Loads the three months around the day. */
    void loadAllEvent(CalendarDay2 day);

    void loadAllEvent(long startMillis, long endMillis);

    void loadLocalEvent(CalendarDay2 day, boolean force);

    void loadMailEvent(CalendarDay2 day);

    void loadSystemEvent(CalendarDay2 day);

    void loadHolidayArrangements();

    /** The holidays and make-up work days by date ("yyyy-MM-dd"). */
    Map<String, HolidayArrangement> getHolidayArrangementMap();

    /** Every loaded event, in time order, as the list view shows them. */
    List<IEvent> listEventsForListView();

    /** Every loaded event, in time order. */
    List<ICalendarViewEvent> listEventsForWeekView();

    /** The loaded events that overlap the range. */
    List<ICalendarViewEvent> listEventsForWeekView(long startMillis, long endMillis);
}
