/*
 * Holds the folder id, unique id and recurrence id that together identify a calendar event. The
 * fields are final and set once in the constructor. The two factories copy the same three values
 * from an event source or from a model. Each factory returns null when its input is null instead
 * of building a key with null fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.calendar.base.model.idl.CalendarUniqueKeyModel;

/**
 * 日历uniquekey object
 */
public class CalendarUniqueKey {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;

    /**
     * No argument is checked, so any of the three ids may be null. Equality stays identity-based
     * because equals and hashCode are not overridden.
     */
    public CalendarUniqueKey(String folderId, String uniqueId, String recurrenceId) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
    }

    @Nullable
    public static CalendarUniqueKey fromEventSource(@Nullable CalendarEventSource eventSource) {
        // Reads the three ids through the event source's getters, in the same order as the
        // constructor parameters.
        return eventSource != null ? new CalendarUniqueKey(eventSource.getFolderId(),
                eventSource.getUniqueId(),
                eventSource.getRecurrenceId()) : null;
    }

    @Nullable
    public static CalendarUniqueKey fromModel(@Nullable CalendarUniqueKeyModel uniqueKey) {
        return uniqueKey != null ? new CalendarUniqueKey(uniqueKey.folderId,
                uniqueKey.uniqueId,
                uniqueKey.recurrenceId) : null;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public String getRecurrenceId() {
        return this.recurrenceId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    @Override
    @NonNull
    public String toString() {
        // Each id is wrapped in single quotes, and a null id prints as null inside those quotes.
        return "CalendarUniqueKeyObject{mFolderId=\'" + this.folderId + '\'' + ", mUniqueId=\'" + this.uniqueId + '\'' + ", mRecurrenceId=\'" + this.recurrenceId + '\'' + '}';
    }
}
