package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Who may invite whom in a meeting, and which members are being called. */
public final class ConfMemberRules {
    private ConfMemberRules() {
    }

    /** The user may invite: the meeting lets everyone invite, or the user hosts it. */
    public static boolean canInvite(IConfSession session) {
        if (session == null) {
            return false;
        }
        return !ConfirmDialogs.isInviteBlocked(session) || (session.getSelf() != null && session.getSelf().isHost());
    }

    /** The member is being rung and has not answered yet. */
    public static boolean isCallingMember(IConfSession session, ConfMember member) {
        return member != null && member.getAttendState() == ConfMember.AttendState.Inviting;
    }

    /** A member that is not in the meeting (left, or was put out) can be called again. */
    public static boolean shouldShowInvite(IConfSession session, ConfMember member) {
        return member != null && !member.isSelf()
                && (member.getAttendState() == ConfMember.AttendState.Leaved
                || member.getAttendState() == ConfMember.AttendState.Kicked);
    }

    /** The member is a meeting-room device. */
    public static boolean isMcuMember(ConfMember member) {
        return member != null && member.getAgent().mcu;
    }
}
