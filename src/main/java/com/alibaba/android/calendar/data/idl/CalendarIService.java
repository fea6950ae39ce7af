package com.alibaba.android.calendar.data.idl;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's calendar: answering an invitation, and the nick of a user. */
public interface CalendarIService extends SRemote {
    void respond(String eventId, EnumCalendarSelfStatus status, RequestHandler<Boolean> handler);

    void getUserNick(Long uid, RequestHandler<String> handler);

    /** The user's calendar folders, each with whether its events show. */
    void listFolders(RequestHandler<java.util.List<unnamed.CalendarFolder>> handler);

    void updateFolderSettings(java.util.List<unnamed.FolderVisibility> settings, RequestHandler<Boolean> handler);

    /** Deletes the event's occurrences in the request's scope; answers how many. */
    void deleteInstances(com.alibaba.android.sdk.calendar.CalendarRequestModel request, RequestHandler<Integer> handler);

    /** Cancels the event's occurrences in the request's scope, with the reason; answers how many. */
    void cancelInstances(com.alibaba.android.sdk.calendar.CalendarRequestModel request, RequestHandler<Integer> handler);

    /** Answers the invitation for the occurrences in the request's scope; answers how many. */
    void respondInstances(com.alibaba.android.sdk.calendar.CalendarRequestModel request, RequestHandler<Integer> handler);

    /** Deletes the calendar's event (all of it, or the occurrence of that event id starting then: -1 for any). */
    void deleteEventById(Long calendarId, Long eventId, Long startMillis, RequestHandler<Integer> handler);
}
