/*
 * Reports a click event for a task reminder's snooze or detail button, with the task's bizId as
 * the only parameter; a null data object still reports the event, with a null bizId.
 */
package unnamed;

import java.util.Collections;

/** Counts the taps on a task reminder's buttons, by the task. */
public final class NotificationTracker {
    private NotificationTracker() {
    }

    public static void trackSnoozeClick(TaskNotificationData data) {
        CallbackWrapper.getInstance().ctrlClicked("task_notification_snooze_click",
                Collections.singletonMap("bizId", data == null ? null : data.getBizId()));
    }

    public static void trackDetailClick(TaskNotificationData data) {
        CallbackWrapper.getInstance().ctrlClicked("task_notification_detail_click",
                Collections.singletonMap("bizId", data == null ? null : data.getBizId()));
    }
}
