/*
 * Static checks of one occurrence's fields; each reads a single field, so a null instance throws
 * NullPointerException.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

/** The user's part in an occurrence: invited, in a shared calendar, and the answer given. */
public final class InstanceShowObjectUtils {
    private InstanceShowObjectUtils() {
    }

    public static boolean isInvitedEvent(InstanceShowObject instance) {
        return instance.invited;
    }

    public static boolean isShareCalendarEvent(InstanceShowObject instance) {
        return instance.shared;
    }

    public static boolean isDeclined(InstanceShowObject instance) {
        // Only the exact text "reject" counts as declined; a null response is unresponded, not
        // declined.
        return "reject".equals(instance.response);
    }

    public static boolean isCanceled(InstanceShowObject instance) {
        return instance.canceled;
    }

    public static boolean isUnresponded(InstanceShowObject instance) {
        // Any non-null response, "reject" included, means the user has answered.
        return instance.response == null;
    }
}
