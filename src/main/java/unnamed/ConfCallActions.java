/*
 * Starts or stops ringing one meeting member by its user id: inviteMember wraps the id in an
 * InviteMember for session.invite, and cancelCall passes it straight to session.cancelInvite.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** Rings a member into the meeting, or stops ringing it. */
public final class ConfCallActions {
    private ConfCallActions() {
    }

    /**
     * member must not be null, because its getUid() is read before the session is called.
     */
    public static void inviteMember(IConfSession session, ConfMember member, DDCallback callback) {
        session.invite(new InviteMember(member.getUid()), callback);
    }

    public static void cancelCall(IConfSession session, ConfMember member, DDCallback callback) {
        session.cancelInvite(member.getUid(), callback);
    }
}
