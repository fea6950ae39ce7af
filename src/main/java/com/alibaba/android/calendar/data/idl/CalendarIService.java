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
}
