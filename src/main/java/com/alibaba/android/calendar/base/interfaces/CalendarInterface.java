package com.alibaba.android.calendar.base.interfaces;

import unnamed.ServiceManager;

/** The calendar module, as the rest of the app sees it; the app's start registers the implementation. */
public abstract class CalendarInterface {
    public static CalendarInterface getInstance() {
        return ServiceManager.getInstance().getService(CalendarInterface.class);
    }

    /** The home screen has been up a while: the calendar loads its data. */
    public abstract void onHomeStarted();

    /** The app came back to the screen. */
    public abstract void onAppForeground();

    /** The app left the screen. */
    public abstract void onAppBackground();
}
