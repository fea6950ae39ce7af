/*
 * Holds a cancel request's arguments in final fields and turns them into the CalendarRequestModel
 * the calendar service takes. CalendarController.cancelCalendarEvent sends that model and builds
 * the event's key again from folderId, uniqueId and recurrenceId.
 */
package unnamed;

import com.alibaba.android.sdk.calendar.CalendarRequestModel;

/** Which occurrences of an event to cancel, why, and whether the participants are told. */
public class CalendarCancelParams {
    public final String folderId;
    public final String uniqueId;
    public final long recurrenceId;
    public final String scope;
    public final String reason;
    public final Boolean notifyParticipants;
    public final Object extension;

    public CalendarCancelParams(String folderId, String uniqueId, long recurrenceId, String scope, String reason,
            Boolean notifyParticipants, Object extension) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
        this.reason = reason;
        this.notifyParticipants = notifyParticipants;
        this.extension = extension;
    }

    public CalendarRequestModel toModel() {
        CalendarRequestModel model = new CalendarRequestModel();
        model.folderId = folderId;
        model.uniqueId = uniqueId;
        // String.valueOf writes the long as decimal text, so 42 becomes "42", and a zero id is
        // sent as "0" rather than left out.
        model.recurrenceId = String.valueOf(recurrenceId);
        model.scope = scope;
        model.reason = reason;
        model.notifyParticipants = notifyParticipants;
        return model;
    }
}
