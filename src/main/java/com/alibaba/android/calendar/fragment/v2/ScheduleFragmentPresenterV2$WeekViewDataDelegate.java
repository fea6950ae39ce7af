/*
 * Feeds the V2 presenter's custom week view with events. A range change updates the presenter's
 * current calendar and the view's date, but only in three-day and week modes. A loadMore request
 * either hands a full load to the presenter or sends the range through a 100 ms debounce on the
 * main handler, which ends in loadWeekViewEvents filling the week-view adapter. The pending task
 * is kept in the presenter, so it is shared across calls.
 */
package com.alibaba.android.calendar.fragment.v2;

import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Calendar;
import java.util.List;

import unnamed.AppLogger2;
import unnamed.CalendarTextFormatter;
import unnamed.CalendarDay2;
import unnamed.MainHandler;
import unnamed.CalendarPrefs;

public class ScheduleFragmentPresenterV2$WeekViewDataDelegate implements WeekViewAdapter.OnWeekViewDataDelegate {
    /**
     * Checked at the start of each method here. When it supports the method's key, the call is
     * forwarded and the body below does not run.
     */
    private static transient IpChange $ipChange;
    /**
     * All mutable state this delegate touches lives in the presenter and is reached through its
     * static access methods: view, event manager, week-view adapter, selected calendar and
     * pending-load slot.
     */
    public final ScheduleFragmentPresenterV2 presenter;

    public ScheduleFragmentPresenterV2$WeekViewDataDelegate(ScheduleFragmentPresenterV2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRangeChanged(long startTimeMillis, long endTimeMillis) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1343251807")) {
            change.ipc$dispatch("-1343251807", new Object[]{this, startTimeMillis, endTimeMillis});
            return;
        }
        if (ScheduleFragmentPresenterV2.accessView(presenter).isThreeDiurnalMode()) {
            presenter.genCurCalendar(startTimeMillis);
            ScheduleFragmentPresenterV2.accessView(presenter).refreshDate(startTimeMillis);
        } else if (ScheduleFragmentPresenterV2.accessView(presenter).isWeekMode()) {
            presenter.genCurCalendar(startTimeMillis);
            ScheduleFragmentPresenterV2.accessView(presenter).refreshDate(startTimeMillis);
        }
    }

    /**
     * With isScroll, each call less than 100 ms after the previous one removes the earlier task,
     * so a burst loads only the last range. Without isScroll, the load runs at once on the calling
     * thread.
     */
    public final void scheduleLoadMore(long startTimeMillis, long endTimeMillis, boolean isScroll) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1604599567")) {
            change.ipc$dispatch("1604599567", new Object[]{this, startTimeMillis, endTimeMillis, isScroll});
            return;
        }
        if (isScroll) {
            // debounce: drop the pending load and post a new one
            if (ScheduleFragmentPresenterV2.accessPendingLoadTask(presenter) != null) {
                MainHandler.getHandler().removeCallbacks(ScheduleFragmentPresenterV2.accessPendingLoadTask(presenter));
            }
            ScheduleFragmentPresenterV2.accessSetPendingLoadTask(presenter,
                    new ScheduleFragmentPresenterV2$WeekViewDataDelegate$DelayedLoadTask(this, startTimeMillis, endTimeMillis));
            MainHandler.getHandler().postDelayed(ScheduleFragmentPresenterV2.accessPendingLoadTask(presenter), 100L);
        } else {
            loadWeekViewEvents(startTimeMillis, endTimeMillis);
        }
    }

    /**
     * Queries synchronously, replaces the adapter's events, then records the loaded bounds. The
     * returned list must be non-null because its size is logged.
     */
    public final void loadWeekViewEvents(long startTimeMillis, long endTimeMillis) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-747000132")) {
            change.ipc$dispatch("-747000132", new Object[]{this, startTimeMillis, endTimeMillis});
            return;
        }
        AppLogger2.log(true, "[ScheduleFragmentPresenter] initCustomWeekViewAdapter loadMore startTimeMillis=",
                CalendarTextFormatter.formatTime(startTimeMillis), ", endTimeMillis=", CalendarTextFormatter.formatTime(endTimeMillis));

        List<ICalendarViewEvent> eventList = ScheduleFragmentPresenterV2.accessEventManager(presenter)
                .listEventsForWeekView(startTimeMillis, endTimeMillis);

        AppLogger2.log(true, "[ScheduleFragmentPresenter] initCustomWeekViewAdapter loadMore size=", String.valueOf(eventList.size()));
        ScheduleFragmentPresenterV2.accessWeekViewAdapter(presenter).setEvents(eventList);
        ScheduleFragmentPresenterV2.accessWeekViewAdapter(presenter).setLoadStartMillis(startTimeMillis);
        ScheduleFragmentPresenterV2.accessWeekViewAdapter(presenter).setLoadEndMillis(endTimeMillis);
    }

    @Override
    public void loadMore(long startTimeMillis, long endTimeMillis) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "230787100")) {
            change.ipc$dispatch("230787100", new Object[]{this, startTimeMillis, endTimeMillis});
            return;
        }
        // Example: an end of 14:30 on the 1st moves to 14:30 on the 10th, then is cut to 00:00 on
        // the 10th in the default time zone.
        Calendar threeMonthTime = Calendar.getInstance();
        // nine days after the end of the range
        threeMonthTime.setTimeInMillis(777600000L + endTimeMillis);
        threeMonthTime.set(Calendar.HOUR_OF_DAY, 0);
        threeMonthTime.set(Calendar.MINUTE, 0);
        threeMonthTime.set(Calendar.SECOND, 0);
        threeMonthTime.set(Calendar.MILLISECOND, 0);

        CalendarDay2 threeMonthDay = CalendarDay2.from(threeMonthTime);
        CalendarDay2 curDay = CalendarDay2.from(ScheduleFragmentPresenterV2.accessSelectedCalendar(presenter));
        // When daysBetween reports a positive gap from the selected day, the presenter does a full
        // load for that later day. Otherwise the range goes through the debounced load.
        if (CalendarPrefs.daysBetween(curDay, threeMonthDay) > 0) {
            presenter.loadAllEvent(threeMonthDay);
        } else {
            scheduleLoadMore(startTimeMillis, endTimeMillis, true);
        }
    }

    /**
     * Static bridge that DelayedLoadTask.run uses to reach loadWeekViewEvents.
     */
    public static void loadEventsForRange(ScheduleFragmentPresenterV2$WeekViewDataDelegate delegate,
                                          long startTimeMillis, long endTimeMillis) {
        delegate.loadWeekViewEvents(startTimeMillis, endTimeMillis);
    }
}
