/*
 * Routes a link-mic push model to the PushEventCenter channel chosen by an int kind, casting the
 * model to that channel's type. Null models and unknown kinds are logged through LinkMicLogger
 * instead of being dispatched.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicApplyMemberPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfInfoChangePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfMemberCommandPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicStopRingingPushModel;

/** Hands a link-mic push to the PushEventCenter channel of its kind. */
public final class LinkMicEventBus {
    /**
     * Kind codes 1 to 6. A caller must pass the code that matches the model's class, or the cast
     * in dispatch throws ClassCastException.
     */
    public static final int INVITE = 1;
    public static final int MEMBER_STATUS = 2;
    public static final int MEMBER_COMMAND = 3;
    public static final int STOP_RINGING = 4;
    public static final int APPLY_MEMBER = 5;
    public static final int CONF_INFO_CHANGE = 6;

    /**
     * No instances; dispatch is static.
     */
    private LinkMicEventBus() {
    }

    /** A null push is only logged, with the given message. */
    public static void dispatch(Object model, int kind, String nullMessage) {
        // Checked before the kind, so a null push is never routed, whatever kind it names.
        if (model == null) {
            LinkMicLogger.log(nullMessage);
            return;
        }
        // Each case casts and dispatches once, then breaks, so one push reaches exactly one
        // channel.
        switch (kind) {
            case INVITE:
                PushEventCenter.linkMicInvite.dispatch((LinkMicInvitePushModel) model);
                break;
            case MEMBER_STATUS:
                PushEventCenter.linkMicMemberStatus.dispatch((LinkMicMemberStatusPushModel) model);
                break;
            case MEMBER_COMMAND:
                PushEventCenter.confMemberCommand.dispatch((LinkMicConfMemberCommandPushModel) model);
                break;
            case STOP_RINGING:
                PushEventCenter.stopRinging.dispatch((LinkMicStopRingingPushModel) model);
                break;
            case APPLY_MEMBER:
                PushEventCenter.applyMember.dispatch((LinkMicApplyMemberPushModel) model);
                break;
            case CONF_INFO_CHANGE:
                PushEventCenter.confInfoChange.dispatch((LinkMicConfInfoChangePushModel) model);
                break;
            default:
                // LinkMicLogger joins its parts, so kind 9 logs "unknown link-mic push kind 9".
                LinkMicLogger.log("unknown link-mic push kind ", kind);
        }
    }
}
