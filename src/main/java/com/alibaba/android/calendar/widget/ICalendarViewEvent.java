package com.alibaba.android.calendar.widget;

import android.app.Activity;

/**
 * An event as the schedule's day, week and month views draw it: its times as shown (clipped to
 * the day) and as they are, its texts, its colours and its state.
 */
public interface ICalendarViewEvent {
    String getUniqueId();

    String getEventId();

    String getFolderId();

    String getFolderName();

    String getCalendarId();

    String getSubject();

    String getLocation();

    String getMeetingRoom();

    long getShowStartTimeMillis();

    long getShowEndTimeMillis();

    long getRealStartTimeMillis();

    long getRealEndTimeMillis();

    long getSortedTime();

    boolean isAllDay();

    boolean isCrossDay();

    int getColor();

    int getIndicatorColor();

    int getTitleColor();

    int getCardStyleTitleColor();

    int getCardStyleSelectedTitleColor();

    int getCardStyleBodyColor();

    /** A drawable resource laid over the card's body, or -1 for none. */
    int getBodyBgDrawable();

    boolean isShowCardStyleBorder();

    float getAlphaFloat();

    boolean isCanceled();

    boolean isRejected();

    boolean shouldShowStrikeThrough();

    boolean isShareCalendar();

    boolean isTaskOrTbTask();

    boolean isCalendar();

    boolean isMeeting();

    boolean isSelfToSelf();

    boolean canModifyStartAndEndTimeConcurrently();

    DayEventDelegate getDayEventDelegate();

    /** Opens the event's own page. */
    interface DayEventDelegate {
        void navToDetail(Activity activity);
    }
}
