package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.ConfMember;

/** Checks of a meeting's members. */
public final class ConfUtils {
    private ConfUtils() {
    }

    /** Whether the member is the user of this device. */
    public static boolean isSelf(ConfMember member) {
        return member != null && member.isSelf();
    }

    /** Whether the member is another user asked into the meeting. */
    public static boolean isAttendee(ConfMember member) {
        return member != null && !member.isSelf() && !TextUtils.isEmpty(member.getUid());
    }

    /** Whether the user of this device is a host of the meeting. */
    public static boolean isHost(com.alibaba.android.mozisdk.conf.IConfSession session) {
        return session != null && session.getSelf() != null && session.getSelf().isHost();
    }
}
