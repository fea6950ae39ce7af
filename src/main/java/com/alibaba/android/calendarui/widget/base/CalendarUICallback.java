package com.alibaba.android.calendarui.widget.base;

/** The answer of a step that a calendar view hands to its host (e.g. the merged events' list closing). */
public interface CalendarUICallback<T> {
    void onSuccess(T result);
}
