package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** How many take part in the meeting: the members who are in it (not the ones still rung, nor gone). */
public final class ParticipantCounter {
    private ParticipantCounter() {
    }

    public static int countParticipants(IConfSession session) {
        if (session == null) {
            return 0;
        }
        int count = 0;
        for (ConfMember member : session.getMemberList(null)) {
            if (member.getAttendState() == ConfMember.AttendState.Active) {
                count++;
            }
        }
        return count;
    }

    public static int countParticipantsV2(IConfSession session) {
        return countParticipants(session);
    }
}
