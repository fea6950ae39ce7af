package com.alibaba.android.calendar.base.interfaces;

import unnamed.CalendarController;
import unnamed.SystemCalendarManager;

/**
 * The calendar module: its folders are loaded from the server once the home screen is up, and
 * loaded again, with the device's calendars, when the app comes back after it was left.
 */
public class CalendarInterfaceImpl extends CalendarInterface {
    private boolean wasInBackground;

    @Override
    public void onHomeStarted() {
        CalendarController.getInstance().syncFolders();
    }

    @Override
    public void onAppForeground() {
        if (wasInBackground) {
            wasInBackground = false;
            CalendarController.getInstance().syncFolders();
            SystemCalendarManager.getInstance().refresh();
        }
    }

    @Override
    public void onAppBackground() {
        wasInBackground = true;
    }
}
