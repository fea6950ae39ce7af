/*
 * Shows the schedule page with a WeekView as its whole view. Once that view exists, it creates the
 * presenter with the fragment's arguments and then calls init, sets up the month adapter when in
 * full month mode, and calls handleIntent, in that order. The mode checks read the stored mode on
 * every call and fall back to week mode when none is stored, so a mode picked in the drawer counts
 * from the next check. Most view callbacks do nothing; the week view ones keep the adapter,
 * redraw, or jump to a date. The presenter is destroyed together with the view.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;
import com.alibaba.android.calendar.widget.monthview.MonthViewAdapter;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;
import com.alibaba.android.calendarui.widget.weekview.WeekView;

import java.util.Calendar;

import unnamed.CalendarPreferences;
import unnamed.CalendarShareRiskDataEvent;

/**
 * The schedule page: the view side of ScheduleFragmentContractV2 over ScheduleFragmentPresenterV2.
 * The week view shows the custom week adapter; the month mode, picked in the calendar drawer, keeps
 * the month adapter the presenter fills.
 */
public class ScheduleFragmentV2 extends Fragment implements ScheduleFragmentContractV2.View {
    public WeekView weekView;
    public WeekViewAdapter weekViewAdapter;
    public MonthViewAdapter monthViewAdapter;
    public ScheduleFragmentPresenterV2 presenter;

    /**
     * Not cached: each call reads CalendarPreferences again, and a null stored mode counts as
     * WEEK.
     */
    private EnumCalendarMode mode() {
        EnumCalendarMode mode = CalendarPreferences.getInstance().getCurrentMode();
        return mode == null ? EnumCalendarMode.WEEK : mode;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        weekView = new WeekView(requireContext());
        return weekView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made here rather than earlier because callbacks such as setCustomWeekViewAdapter and
        // changeToSelectedDay use weekView, which is null until onCreateView has run.
        presenter = new ScheduleFragmentPresenterV2(this, getArguments());
        presenter.init();
        // The month adapter is set up only in full month mode, after init and before the intent is
        // handled.
        if (isFullMonthMode()) {
            presenter.initFullMonthCalendarDayViewAdapter();
        }
        presenter.handleIntent();
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before the fragment's own view teardown runs.
        presenter.destroy();
        super.onDestroyView();
    }

    public boolean isDiurnalMode() { return mode() == EnumCalendarMode.DIURNAL; }
    public boolean isWeekMode() { return mode() == EnumCalendarMode.WEEK; }
    public boolean isListMode() { return mode() == EnumCalendarMode.LIST; }
    public boolean isFullMonthMode() { return mode() == EnumCalendarMode.FULL_MONTH; }
    public boolean isThreeDiurnalMode() { return mode() == EnumCalendarMode.THREE_DIURNAL; }
    /**
     * True only while the fragment is added to an activity and not detached.
     */
    public boolean isActive() { return isAdded() && !isDetached(); }
    public void dismissProgressBar() { }
    @NonNull
    public Fragment getFragment() { return this; }
    public void refreshDiurnalView() { }
    public void refreshDayAndWeekday(IEvent event, boolean dragLeft) { }
    public void refreshWeekTitleIndex(long dateTime) { }
    public void refreshDate(long currentTimeStamp) { }
    public void scrollListViewToPosition(int firstVisibleItem, int top) { }
    /**
     * Only redraws the WeekView from the adapter it already has.
     */
    public void refreshCustomWeekView() { weekView.invalidate(); }
    public void refreshFullMonthView() { }
    public void setCalendarEventListAdapter(CalendarEventAdapter adapter) { }
    public void setWeekViewAdapter(ICalendarDayViewAdapter adapter) { }
    public void setMonthViewAdapter(ICalendarDayViewAdapter adapter) { }
    /**
     * Keeps the adapter and gives it to the WeekView, which draws from it.
     */
    public void setCustomWeekViewAdapter(WeekViewAdapter adapter) {
        weekViewAdapter = adapter;
        weekView.setAdapter(adapter);
    }
    public void refreshOneWeekStartDay(EnumCalendarOneWeekStartDay day) { }
    public void refreshMonthAndWeekView() { }
    public void refreshCalendarDrawerAliMailFolders() { }
    public void refreshListFooter() { }
    /**
     * Moves the week view to the presenter's current calendar day.
     */
    public void changeToSelectedDay() { weekView.goToDate(presenter.getCurCalendar()); }
    public void changeToSelectedDayForCustomWeekView(Calendar selectedDay) { weekView.goToDate(selectedDay); }
    public void changeToSelectedDayForWeekView(Calendar selectedDay) { }
    public void changeDiurnalViewPager() { }
    public void initCalendarDiurnalViewPager(Calendar selectedCalendar) { }
    public void showCalendarShareRiskDialog(CalendarShareRiskDataEvent event) { }
    /**
     * Java picks the overload by the argument's declared type: only a reference typed
     * MonthViewAdapter is stored here, while one typed ICalendarDayViewAdapter goes to the empty
     * overload above.
     */
    public void setMonthViewAdapter(MonthViewAdapter adapter) { monthViewAdapter = adapter; }
    public void showProgressBar() { }
}
