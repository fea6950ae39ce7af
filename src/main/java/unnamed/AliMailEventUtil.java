package unnamed;

import com.alibaba.dingtalk.cmailbase.calendar.EventInstanceObject;

/** How a mail calendar's event shows: its subject, and whether it is an invitation not yet answered. */
public final class AliMailEventUtil {
    private AliMailEventUtil() {
    }

    public static String getRealSubject(EventInstanceObject instance) {
        return instance.subject;
    }

    /** An invitation that the user has not answered (status 0) shows outlined. */
    public static boolean isShowCardStyleBorder(EventInstanceObject instance) {
        return instance.getSelfAttendeeStatus() == 0 && !instance.organizer;
    }

    public static boolean isShowUnresponseBackground(EventInstanceObject instance) {
        return false;
    }
}
