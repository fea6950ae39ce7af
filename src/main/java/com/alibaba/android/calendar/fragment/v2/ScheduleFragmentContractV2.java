/*
 * Declares the presenter and view sides of the V2 schedule screen. Besides loading and selection,
 * the Presenter can have its current calendar set directly or built from a start instant, and the
 * View can report all five EnumCalendarMode values, week included. The week-view delegate drives
 * part of this: on a range change in three-day or week mode it calls genCurCalendar and then
 * refreshDate with the same start time.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay;
import com.alibaba.android.calendar.list.adapter.CalendarEventAdapter;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarDayViewAdapter;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;
import com.alibaba.android.calendar.widget.monthview.MonthViewAdapter;
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDay2;
import unnamed.CalendarShareRiskDataEvent;

public interface ScheduleFragmentContractV2 {

    interface Presenter {

        void destroy();

        void init();

        void handleIntent();

        void onNewIntent(Bundle intentBundle);

        /**
         * setCurCalendar takes a ready Calendar, while genCurCalendar below derives one from a
         * millisecond start. The week-view delegate uses genCurCalendar.
         */
        void setCurCalendar(Calendar calendar);

        Calendar getCurCalendar();

        void genCurCalendar(long startMillis);

        void refreshDayAndWeekday(int offset, boolean dragLeft);

        boolean isInShareSchedulePage();

        void loadLocalEvent(boolean isNewAddSchedule);

        void loadMailEvent();

        void loadSystemEvent();

        /**
         * The week-view delegate calls this with a day nine days past the end of the requested
         * range, truncated to midnight.
         */
        void loadAllEvent(CalendarDay2 calendarDay2);

        void syncMailEvents();

        void syncMailFolders();

        void tryUploadReportData();

        void changeToSelectedDay(long timeMillis);

        void initHeaderWeekAndMonthViewAdapter();

        void initFullMonthCalendarDayViewAdapter();

        void initCustomWeekViewAdapter();

        void initListCalendarEventAdapter();

        void renderSkinView(boolean night);

        void changeDiurnalOrListView();

        /**
         * Must return a non-null list. The flags choose whether system-calendar and mail schedules
         * join the day's events.
         */
        @NonNull
        List<ICalendarViewEvent> listDayEvents(boolean showSystemCalendarSchedule, boolean showMailSchedule, long timePoint);

        void preloadMinimumScreenNeedEvent(EnumCalendarMode currentMode, CalendarDay2 selectedDay);

        void requestRefresh(boolean isForce);

        void onTouchScrolled(int newY);

        void onMonthViewItemSelected(CalendarDay2 selectedCalendar);

        void onWeekViewItemSelected(CalendarDay2 selectedCalendar);

        void onFullMonthViewItemSelected(CalendarDay2 selectedCalendar);

        void recordListViewScrollPosition(int position, int top);

        void requestCreateCalendar(long startTimeMillis, long endTimeMillis);

        void stopCalendarShareToUsers(List<Long> leaveUserId);

        EnumCalendarOneWeekStartDay getCalendarOneWeekStartDay();

        void tryCheckFolder(String folderId);
    }

    interface View {

        boolean isDiurnalMode();

        /**
         * The week-view delegate queries this together with isThreeDiurnalMode. In any other mode,
         * a range change leaves the current calendar alone.
         */
        boolean isWeekMode();

        boolean isListMode();

        boolean isFullMonthMode();

        boolean isThreeDiurnalMode();

        boolean isActive();

        boolean isVisible();

        void dismissProgressBar();

        @NonNull
        Fragment getFragment();

        Activity getActivity();

        void refreshDiurnalView();

        void refreshDayAndWeekday(IEvent event, boolean dragLeft);

        void refreshWeekTitleIndex(long dateTime);

        /**
         * The week-view delegate passes the start of the newly visible range here.
         */
        void refreshDate(long currentTimeStamp);

        void scrollListViewToPosition(int firstVisibleItem, int top);

        void refreshCustomWeekView();

        void refreshFullMonthView();

        void setCalendarEventListAdapter(CalendarEventAdapter mWeekViewAdapter);

        void setWeekViewAdapter(ICalendarDayViewAdapter adapter);

        void setMonthViewAdapter(ICalendarDayViewAdapter adapter);

        void setCustomWeekViewAdapter(WeekViewAdapter adapter);

        void refreshOneWeekStartDay(EnumCalendarOneWeekStartDay enumCalendarOneWeekStartDay);

        void refreshMonthAndWeekView();

        void refreshCalendarDrawerAliMailFolders();

        void refreshListFooter();

        void changeToSelectedDay();

        void changeToSelectedDayForCustomWeekView(Calendar selectedDay);

        /**
         * Week mode gets its own selection call beside the custom week view's one, and both take
         * the target day as a Calendar.
         */
        void changeToSelectedDayForWeekView(Calendar selectedDay);

        void changeDiurnalViewPager();

        void initCalendarDiurnalViewPager(Calendar selectedCalendar);

        void showCalendarShareRiskDialog(CalendarShareRiskDataEvent calendarShareRiskDataEvent);

        /**
         * Overloads setMonthViewAdapter; Java picks between this and the ICalendarDayViewAdapter
         * version by the argument's static type.
         */
        void setMonthViewAdapter(MonthViewAdapter mMonthDiurnalViewAdapter);

        void showProgressBar();
    }
}
