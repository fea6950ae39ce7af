/*
 * Callback pair for a calendar float window: showing takes an event, hiding takes an id.
 */
package com.alibaba.android.calendar.popup;

import unnamed.CalendarEventSource;

public interface OnCalendarFloatWindowChangeListener {
    void OnShowFloatWindow(CalendarEventSource event);

    void OnHideFloatWindow(String id);
}
