/*
 * Carries a delete request's event, occurrence and scope, and converts them into the
 * CalendarRequestModel that CalendarController.deleteCalendarInstance passes to the calendar
 * service.
 */
package unnamed;

import com.alibaba.android.sdk.calendar.CalendarRequestModel;

/** Which occurrences of an event to delete: the event, the occurrence and the scope. */
public class CalendarDeleteParams {
    public final String folderId;
    public final String uniqueId;
    public final long recurrenceId;
    public final String scope;

    public CalendarDeleteParams(String folderId, String uniqueId, long recurrenceId, String scope) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
    }

    public CalendarRequestModel toModel() {
        CalendarRequestModel model = new CalendarRequestModel();
        model.folderId = folderId;
        model.uniqueId = uniqueId;
        // The recurrence id goes over as decimal text, so 1700000000000 is sent as
        // "1700000000000".
        model.recurrenceId = String.valueOf(recurrenceId);
        model.scope = scope;
        return model;
    }
}
