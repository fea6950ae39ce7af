package unnamed;

/** A calendar event as its key reads it. */
public interface CalendarEventSource {
    String getFolderId();

    String getUniqueId();

    String getRecurrenceId();
}
