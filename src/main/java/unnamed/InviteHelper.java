/*
 * Invites through the session's ControlService; when the session offers no ControlService, the
 * callback fails with "no host controls".
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** Invites through the meeting's host controls, one user at a time. */
public final class InviteHelper {
    private InviteHelper() {
    }

    public static void inviteUsers(IConfSession session, InviteMember invite, DDCallback callback) {
        ControlService control = session.getAPI(ControlService.class);
        if (control == null) {
            DDCallbackUtils.invokeFailure(callback, DDError.ofMessage("no host controls"));
            return;
        }
        // Each uid gets its own InviteMember and its own inviteLegacy call with no callback.
        // Success is reported once all the calls are made, not when they are accepted; a null uids
        // list throws NullPointerException.
        for (String uid : invite.uids) {
            control.inviteLegacy(new InviteMember(uid), null);
        }
        DDCallbackUtils.invokeSuccess(callback, null);
    }

    public static void pstnInviteUsers(IConfSession session, PstnInviteRequest request, DDCallback<Object> callback) {
        ControlService control = session.getAPI(ControlService.class);
        if (control == null) {
            DDCallbackUtils.invokeFailure(callback, DDError.ofMessage("no host controls"));
            return;
        }
        // The phone invite passes the caller's callback straight to the control service, which
        // reports the outcome.
        control.pstnInvite(request, callback);
    }
}
