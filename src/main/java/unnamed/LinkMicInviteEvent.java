package unnamed;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;

/** The anchor's link-mic invite, posted on the live engine's event bus. */
public class LinkMicInviteEvent {
    public LinkMicInvitePushModel model;
    /** The member status push that raised the event (the invitee's answer). */
    public com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel pushModel;
}
