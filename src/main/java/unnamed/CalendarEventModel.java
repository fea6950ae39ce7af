package unnamed;

/** A calendar event as the reminder and invitation windows show it. */
public class CalendarEventModel {
}
