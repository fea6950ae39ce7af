package unnamed;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;

/** A calendar event as the reminder and invitation windows show it. */
public class CalendarEventModel {
    public String eventId;
    public String title;
    public String subjectDetail;
    public String calendarName;
    public long startTime;
    public long endTime;
    public boolean allDay;
    public long senderId;
    public int conflictCount;
    public EnumCalendarSelfStatus selfStatus = EnumCalendarSelfStatus.INIT;

    public EnumCalendarSelfStatus getSelfStatus() {
        return selfStatus;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSubjectDetail() {
        return subjectDetail;
    }

    /** Whether the time row is shown bold: a pending invitation's time is. */
    public boolean getTimeDisplayOption() {
        return selfStatus == EnumCalendarSelfStatus.INIT || selfStatus == EnumCalendarSelfStatus.UNKNOWN;
    }

    /** Whether the calendar row is shown bold; it never is. */
    public boolean getCalendarDisplayOption() {
        return false;
    }

    /** Whether the calendar row is shown in italics: a declined event's is. */
    public boolean getCalendarDisplayExtra() {
        return selfStatus == EnumCalendarSelfStatus.DECLINE;
    }

    /** The event's key in the calendar, which Accept and Decline answer for. */
    public CalendarUniqueKey uniqueKey;
}
