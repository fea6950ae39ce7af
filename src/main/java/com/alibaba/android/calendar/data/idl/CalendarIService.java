package com.alibaba.android.calendar.data.idl;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's calendar: the nick of a user, its folders and occurrences. */
public interface CalendarIService extends SRemote {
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

    /** The occurrences of the user's calendars (0 for the signed-in user) that overlap the range, with the user's answers. */
    void listInstances(Long userId, Long startMillis, Long endMillis, RequestHandler<java.util.List<com.alibaba.android.calendar.data.object.InstanceShowObject>> handler);

    /** The public holidays and make-up work days. */
    void listHolidays(RequestHandler<java.util.List<unnamed.HolidayArrangement>> handler);

    /** Moves the occurrence to the new start and end (and tells its participants); answers how many moved. */
    void modifyInstanceTime(String folderId, String uniqueId, Long startMillis, Long newStartMillis, Long newEndMillis, Boolean notify, RequestHandler<Integer> handler);

    /** Stops sharing the user's calendar with those users; answers how many were shared with. */
    void stopShareToUsers(java.util.List<Long> userIds, RequestHandler<Integer> handler);
}
