/*
 * Declares the two sides of the schedule screen. Presenter holds the loading, sync, selection and
 * adapter-setup operations, and View holds the mode queries, adapter setters and refresh calls
 * that act on the screen. The contract names these operations but fixes no call order between
 * them. On the View side four of the five EnumCalendarMode values have a query, and WEEK has none.
 */
package com.alibaba.android.calendar.fragment;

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
import com.alibaba.android.calendar.widget.weekview.WeekViewAdapter;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDay2;
import unnamed.CalendarShareRiskDataEvent;

public interface ScheduleFragmentContract {

    interface Presenter {

        void destroy();

        void init();

        void handleIntent();

        void onNewIntent(Bundle intentBundle);

        Calendar getCurCalendar();

        void refreshDayAndWeekday(int offset, boolean dragLeft);

        boolean isInShareSchedulePage();

        void loadLocalEvent(boolean isNewAddSchedule);

        void loadSystemEvent();

        void loadMailEvent();

        /**
         * Takes the current mode alongside the selected day, so what gets preloaded can differ by
         * mode.
         */
        void preloadMinimumScreenNeedEvent(EnumCalendarMode currentMode, CalendarDay2 selectedDay);

        void loadAllEvent(CalendarDay2 calendarDay2);

        void syncMailEvents();

        void syncMailFolders();

        void tryUploadReportData();

        /**
         * Takes a timestamp, while View.changeToSelectedDay takes nothing, so the two are not
         * interchangeable.
         */
        void changeToSelectedDay(long timeMillis);

        void initHeaderWeekAndMonthViewAdapter();

        void initFullMonthCalendarDayViewAdapter();

        void initCustomWeekViewAdapter();

        void initListCalendarEventAdapter();

        void renderSkinView(boolean night);

        void changeDiurnalOrListView();

        /**
         * Must return a list, empty rather than null when nothing matches. The two flags decide
         * whether system-calendar and mail schedules are included.
         */
        @NonNull
        List<ICalendarViewEvent> listDayEvents(boolean showSystemCalendarSchedule, boolean showMailSchedule, long timePoint);

        void requestRefresh(boolean isForce);

        void onTouchScrolled(int newY);

        void onMonthViewItemSelected(CalendarDay2 selectedCalendar);

        void onWeekViewItemSelected(CalendarDay2 selectedCalendar);

        /**
         * The only callback here that also receives the clicked android.view.View. It is fully
         * qualified because the nested View interface shadows the simple name.
         */
        void onFullMonthViewItemClicked(android.view.View view, CalendarDay2 clickedDay);

        void onFullMonthViewItemSelected(CalendarDay2 selectedCalendar);

        void recordListViewScrollPosition(int position, int top);

        void requestCreateCalendar(long startTimeMillis, long endTimeMillis);

        void stopCalendarShareToUsers(List<Long> leaveUserId);

        EnumCalendarOneWeekStartDay getCalendarOneWeekStartDay();

        void tryCheckFolder(String folderId);
    }

    interface View {

        boolean isDiurnalMode();

        boolean isListMode();

        boolean isFullMonthMode();

        boolean isThreeDiurnalMode();

        boolean isActive();

        boolean isVisible();

        void showProgressBar();

        void dismissProgressBar();

        @NonNull
        Fragment getFragment();

        Activity getActivity();

        void refreshDiurnalView();

        void refreshDayAndWeekday(IEvent event, boolean dragLeft);

        void refreshWeekTitleIndex(long dateTime);

        void refreshDate(long currentTimeStamp);

        void scrollListViewToPosition(int firstVisibleItem, int top);

        void refreshCustomWeekView();

        void refreshFullMonthView();

        void setCalendarEventListAdapter(CalendarEventAdapter mWeekViewAdapter);

        void setWeekViewAdapter(ICalendarDayViewAdapter adapter);

        void setMonthViewAdapter(ICalendarDayViewAdapter adapter);

        void setCustomWeekViewAdapter(WeekViewAdapter adapter);

        void setFullMonthViewAdapter(ICalendarDayViewAdapter adapter);

        void refreshOneWeekStartDay(EnumCalendarOneWeekStartDay enumCalendarOneWeekStartDay);

        void refreshMonthAndWeekView();

        void refreshCalendarDrawerAliMailFolders();

        void refreshListFooter();

        void changeToSelectedDay();

        void changeToSelectedDayForCustomWeekView(Calendar selectedDay);

        void changeDiurnalViewPager();

        /**
         * Returned as a plain android.view.View, so callers that need pager behavior must cast it.
         */
        android.view.View getFullMonthViewPager();

        void initCalendarDiurnalViewPager(Calendar selectedCalendar);

        int getFullMonthViewHeight();

        void showCalendarShareRiskDialog(CalendarShareRiskDataEvent calendarShareRiskDataEvent);
    }
}
