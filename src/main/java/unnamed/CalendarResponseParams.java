/*
 * Holds one answer to an invitation and turns it into the SDK's request model. The three factories
 * fix the response word ("accept", "accept_all" or "reject"), and only a rejection carries a
 * reason. toModel copies the key's folder, unique and recurrence ids along with the scope,
 * response and reason.
 */
package unnamed;

import com.alibaba.android.sdk.calendar.CalendarRequestModel;

/** The user's answer to an invitation: accept (this occurrence, or all), or reject with a reason. */
public class CalendarResponseParams {
    public final CalendarUniqueKey key;
    public final String scope;
    public final String response;
    public final String reason;

    private CalendarResponseParams(CalendarUniqueKey key, String scope, String response, String reason) {
        this.key = key;
        this.scope = scope;
        this.response = response;
        this.reason = reason;
    }

    public static CalendarResponseParams forAccept(CalendarUniqueKey key, String scope) {
        return new CalendarResponseParams(key, scope, "accept", null);
    }

    public static CalendarResponseParams forAcceptAll(CalendarUniqueKey key, String scope) {
        return new CalendarResponseParams(key, scope, "accept_all", null);
    }

    public static CalendarResponseParams forReject(CalendarUniqueKey key, String scope, String reason) {
        return new CalendarResponseParams(key, scope, "reject", reason);
    }

    public CalendarRequestModel toModel() {
        CalendarRequestModel model = new CalendarRequestModel();
        // The key must be non-null: a null key fails here with NullPointerException, not when the
        // object is built.
        model.folderId = key.getFolderId();
        model.uniqueId = key.getUniqueId();
        model.recurrenceId = key.getRecurrenceId();
        model.scope = scope;
        model.response = response;
        model.reason = reason;
        return model;
    }
}
