package com.alibaba.android.smallwidgetsdk.view;

import android.app.PendingIntent;

/** What an app widget provider shows: its content, an error view or the not-logged-in view. */
public interface ICalendarWidgetView {
    void updateView();

    void updateView(boolean update);

    void showExceptionView(PendingIntent pendingIntent);

    void showNotLoginView();
}
