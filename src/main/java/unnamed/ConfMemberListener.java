package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;

import java.util.function.Predicate;

/**
 * Leaves the members who have not joined (still rung, or gone) out of the meeting's pictures, and
 * has the pictures filtered again when a member comes or goes.
 */
public class ConfMemberListener implements IConfSession.MemberListener, Predicate<ConfMember> {
    private final IConfSession session;

    public ConfMemberListener(IConfSession session) {
        this.session = session;
    }

    @Override
    public boolean test(ConfMember member) {
        return member != null && member.getAttendState() == ConfMember.AttendState.Active;
    }

    private void refilter() {
        MemberNodeManager manager = MemberNodeManager.getInstance(session);
        if (manager != null) {
            manager.refilter();
        }
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        refilter();
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        refilter();
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
        if (event != null && event.getType() == ConfMember.StateType.Attend) {
            refilter();
        }
    }
}
