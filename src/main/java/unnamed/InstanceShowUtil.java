package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

/** What kind of calendar event an occurrence is, and the user's part in it. */
public final class InstanceShowUtil {
    private InstanceShowUtil() {
    }

    public static boolean isCloudEvent(InstanceShowObject instance) {
        return instance.source == InstanceShowObject.SOURCE_CLOUD;
    }

    /** A DING-backed schedule forwarded to the user. */
    public static boolean isForwardedEvent(InstanceShowObject instance) {
        return instance.forwarded;
    }

    public static boolean isSharedEvent(InstanceShowObject instance) {
        return instance.shared;
    }

    public static boolean isOrganizerEvent(InstanceShowObject instance) {
        return instance.organizer;
    }

    public static boolean isInvitedEvent(InstanceShowObject instance) {
        return instance.invited;
    }

    public static boolean isRecurringShared(InstanceShowObject instance) {
        return instance.shared && instance.repeat;
    }

    public static boolean isRepeatable(InstanceShowObject instance) {
        return instance.repeat;
    }

    public static boolean isMeetingEvent(InstanceShowObject instance) {
        return instance.type == InstanceShowObject.TYPE_MEETING;
    }

    public static boolean isTaskEvent(InstanceShowObject instance) {
        return instance.type == InstanceShowObject.TYPE_TASK;
    }

    public static boolean isNoteEvent(InstanceShowObject instance) {
        return instance.type == InstanceShowObject.TYPE_NOTE;
    }

    public static boolean isTodoEvent(InstanceShowObject instance) {
        return instance.type == InstanceShowObject.TYPE_TODO;
    }

    /** An occurrence the user may not change gets no menu. */
    public static boolean isSkipMenu(InstanceShowObject instance) {
        return instance.readOnly;
    }

    /** A shared event the user organizes is cancelled for all rather than deleted. */
    public static boolean isCancelMenuTarget(InstanceShowObject instance) {
        return instance.shared && instance.organizer;
    }
}
