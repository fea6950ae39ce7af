/*
 * Adapts one InstanceShowObject to the list and day-view interfaces. Nearly every getter reads the
 * wrapped instance on each call, so changes to that object show through at once. Two string ids
 * sit beside it: eventId starts as the instance's numeric id and may be replaced by a creation
 * type, while dragEventId, once set, takes precedence in getEventId. All colours derive from the
 * instance's colour, and every time getter returns the instance's start or end millis.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.android.calendar.widget.ICalendarViewEvent;

import java.util.Calendar;

/**
 * An event of the user's calendars in the schedule's views (one that can be dragged to another
 * time), on the day it is shown on. A block that the user creates or drags carries its type as
 * its event id ("new_event", "long_click_new_event") or its drag id.
 */
public class DraggableCalendarEvent implements IEvent, ICalendarViewEvent {
    /** The colour of an event whose folder has none. */
    private static final int DEFAULT_COLOR = 0xFF0089FF;
    /**
     * Held by reference and never replaced; both constructors dereference it, so a null instance
     * throws during construction.
     */
    private final InstanceShowObject instance;
    /**
     * Midnight of the day this block is drawn on, which the two-argument constructor lets differ
     * from the day the event starts.
     */
    private final long eventDayStartTime;
    private String eventId;
    private String dragEventId;

    public DraggableCalendarEvent(InstanceShowObject instance) {
        // Shows the event on the day it starts.
        this(dayStart(instance.startTimeMillis), instance);
    }

    public DraggableCalendarEvent(long eventDayStartTime, InstanceShowObject instance) {
        this.instance = instance;
        this.eventDayStartTime = eventDayStartTime;
        this.eventId = String.valueOf(instance.eventId);
    }

    /**
     * Midnight of the day holding millis, in the default time zone; for example 15:30 on some day
     * gives 00:00 of that same day.
     */
    private static long dayStart(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    public InstanceShowObject getInstanceShowObject() {
        return instance;
    }

    public InstanceShowObject getSource() {
        return instance;
    }

    public long getEventDayStartTime() {
        return eventDayStartTime;
    }

    @Override
    public boolean isRepeatEvent() {
        return instance != null && instance.repeat;
    }

    @Override
    public String getUniqueId() {
        // Joins the instance's uniqueId and getRecurrenceIdOrStartTime() with "_", so two
        // occurrences of one event get different ids whenever that second part differs.
        return instance.uniqueId + "_" + instance.getRecurrenceIdOrStartTime();
    }

    /** The drag id of a dragged copy, else the event id. */
    @Override
    public String getEventId() {
        return dragEventId != null ? dragEventId : eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Passing null makes getEventId fall back to eventId again.
     */
    public void setDragEventId(String dragEventId) {
        this.dragEventId = dragEventId;
    }

    /** How the block came to be: "new_event" or "long_click_new_event" for a new one, else the event's id. */
    public String getType() {
        // Returns eventId rather than the drag id, so a dragged copy still reports how it was
        // created.
        return eventId;
    }

    public String getCreateType() {
        return eventId;
    }

    public long getStartTime() {
        return instance.startTimeMillis;
    }

    public long getEndTime() {
        return instance.endTimeMillis;
    }

    @Override
    public String getFolderId() {
        return instance.folderId;
    }

    @Override
    public String getFolderName() {
        return instance.folderName;
    }

    @Override
    public String getCalendarId() {
        return String.valueOf(instance.calendarId);
    }

    @Override
    public String getSubject() {
        return instance.subject;
    }

    @Override
    public String getLocation() {
        return instance.location;
    }

    @Override
    public String getMeetingRoom() {
        return instance.meetingRoom;
    }

    @Override
    public long getShowStartTimeMillis() {
        return instance.startTimeMillis;
    }

    @Override
    public long getShowEndTimeMillis() {
        return instance.endTimeMillis;
    }

    @Override
    public long getRealStartTimeMillis() {
        return instance.startTimeMillis;
    }

    @Override
    public long getRealEndTimeMillis() {
        return instance.endTimeMillis;
    }

    @Override
    public long getSortedTime() {
        return instance.startTimeMillis;
    }

    @Override
    public boolean isAllDay() {
        return instance.allDay;
    }

    @Override
    public boolean isCrossDay() {
        // The end is moved back 1 ms so that an event ending exactly at midnight stays on one day:
        // 23:00 to 00:00 compares 23:00 with 23:59:59.999, the same day, so the result is false.
        // Math.max stops an end at or before the start from pointing to an earlier day, and
        // all-day events never count as crossing.
        return !instance.allDay && dayStart(instance.startTimeMillis) != dayStart(Math.max(instance.startTimeMillis, instance.endTimeMillis - 1));
    }

    @Override
    public int getColor() {
        // A colour of 0 means the folder has none.
        return instance.color != 0 ? instance.color : DEFAULT_COLOR;
    }

    @Override
    public int getIndicatorColor() {
        return getColor();
    }

    @Override
    public int getTitleColor() {
        return getColor();
    }

    @Override
    public int getCardStyleTitleColor() {
        return getColor();
    }

    @Override
    public int getCardStyleSelectedTitleColor() {
        return Color.WHITE;
    }

    /** The folder's colour at an eighth of its strength. */
    @Override
    public int getCardStyleBodyColor() {
        // Keeps the RGB bits and replaces alpha with 0x20, so 0xFF0089FF becomes 0x200089FF.
        return (getColor() & 0x00FFFFFF) | 0x20000000;
    }

    @Override
    public int getBodyBgDrawable() {
        return -1;
    }

    /** An invitation not yet answered shows as an outlined card. */
    @Override
    public boolean isShowCardStyleBorder() {
        // A canceled invitation gets no outline even when it is unanswered.
        return InstanceShowObjectUtils.isInvitedEvent(instance) && InstanceShowObjectUtils.isUnresponded(instance)
                && !instance.canceled;
    }

    /** A past event is drawn at 40%. */
    @Override
    public float getAlphaFloat() {
        // An event that ends at this very millisecond still counts as current.
        return ActivityUtils.currentTimeMillis() <= instance.endTimeMillis ? 1f : 0.4f;
    }

    @Override
    public boolean isCanceled() {
        return instance.canceled;
    }

    @Override
    public boolean isRejected() {
        return InstanceShowObjectUtils.isDeclined(instance);
    }

    @Override
    public boolean shouldShowStrikeThrough() {
        // Struck through when it is canceled or declined.
        return isCanceled() || isRejected();
    }

    @Override
    public boolean isShareCalendar() {
        return instance.shared;
    }

    @Override
    public boolean isTaskOrTbTask() {
        return instance.type == InstanceShowObject.TYPE_TASK;
    }

    @Override
    public boolean isCalendar() {
        return instance.type == InstanceShowObject.TYPE_SCHEDULE;
    }

    @Override
    public boolean isMeeting() {
        return instance.type == InstanceShowObject.TYPE_MEETING;
    }

    /** An event that the user made and invited no one to. */
    @Override
    public boolean isSelfToSelf() {
        return instance.organizer && !instance.invited;
    }

    @Override
    public boolean canModifyStartAndEndTimeConcurrently() {
        // A read-only event cannot have its start and end moved together.
        return !instance.readOnly;
    }

    @Override
    public DayEventDelegate getDayEventDelegate() {
        // A new delegate is made on each call, and it opens the detail page of this wrapped
        // instance.
        return new DayEventDelegate() {
            @Override
            public void navToDetail(Activity activity) {
                CalendarEventNavigator.openEventDetail(activity, instance);
            }
        };
    }

    @Override
    public String toString() {
        // For logs: the unique id and the subject.
        return "DraggableCalendarEvent{" + getUniqueId() + ", " + instance.subject + "}";
    }
}
