package unnamed;

import com.alibaba.android.ding.base.objects.ObjectDing;

/** The rules of a meeting DING's operations: who may accept, reject, cancel or remove it. */
public final class DingUtils {
    private DingUtils() {
    }

    private static boolean isOrganizer(ObjectDing ding) {
        return ding.ownerId == AppContextHolder.getInstance().getUserContext().getCurrentUid();
    }

    public static String getCalendarId(ObjectDing ding) {
        return ding.calendarId;
    }

    public static String getEventKey(ObjectDing ding) {
        return ding.eventKey;
    }

    public static boolean isValidEventId(long eventId) {
        return eventId > 0;
    }

    public static boolean isRepeating(ObjectDing ding) {
        return ding.repeating;
    }

    public static boolean isRepeatDisabled(ObjectDing ding) {
        return ding.repeatDisabled;
    }

    /** The choices for an instance of a series: the whole series, or this meeting only. */
    public static String[] getRepeatItems(ObjectDing ding) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        return new String[]{context.getString(AppResourceIds.dt_ding_repeat_follow_all), context.getString(AppResourceIds.dt_ding_repeat_only_one)};
    }

    /** An invitee accepts a meeting that is not cancelled and that they have not accepted yet. */
    public static boolean canRespond(ObjectDing ding) {
        return !isOrganizer(ding) && !ding.cancelled && ding.response != 4;
    }

    /** An invitee rejects a meeting that is not cancelled and that they have not rejected yet. */
    public static boolean canReject(ObjectDing ding) {
        return !isOrganizer(ding) && !ding.cancelled && ding.response != 5;
    }

    /** The organizer cancels a meeting that is not cancelled yet. */
    public static boolean canCancel(ObjectDing ding) {
        return isOrganizer(ding) && !ding.cancelled;
    }

    /** A meeting with an event can be removed from the list. */
    public static boolean canRemove(ObjectDing ding) {
        return !android.text.TextUtils.isEmpty(ding.eventId);
    }

    /** Marks the DING read by the user. */
    public static void markRead(android.content.Context context, String dingId) {
        DingCalls.server().markRead(dingId, DingCalls.answer("markRead", null));
    }
}
