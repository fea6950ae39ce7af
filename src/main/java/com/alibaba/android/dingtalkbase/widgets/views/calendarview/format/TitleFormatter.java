package com.alibaba.android.dingtalkbase.widgets.views.calendarview.format;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;

/**
 * Makes the title of the calendar view's page for a day.
 */
public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
