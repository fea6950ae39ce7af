/*
 * Holds one shared PushChannel per link-mic push type as static fields, so the code receiving a
 * push and the code listening for it meet on the same channel object. Six channels exist; instance
 * and memberStatus are second names for two of them, not separate channels.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicApplyMemberPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfInfoChangePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfMemberCommandPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicStopRingingPushModel;

/**
 * The channels of the link-mic pushes. The invite channel is also named instance, and the member
 * status channel also memberStatus, as their callers name them.
 */
public final class PushEventCenter {
    public static final PushChannel<LinkMicInvitePushModel> linkMicInvite = new PushChannel<>();
    /**
     * The same object as linkMicInvite, so a listener registered through either name gets every
     * invite dispatched through either.
     */
    public static final PushChannel<LinkMicInvitePushModel> instance = linkMicInvite;
    public static final PushChannel<LinkMicMemberStatusPushModel> linkMicMemberStatus = new PushChannel<>();
    /**
     * The same object as linkMicMemberStatus, so both names share one listener list.
     */
    public static final PushChannel<LinkMicMemberStatusPushModel> memberStatus = linkMicMemberStatus;
    public static final PushChannel<LinkMicConfMemberCommandPushModel> confMemberCommand = new PushChannel<>();
    public static final PushChannel<LinkMicStopRingingPushModel> stopRinging = new PushChannel<>();
    public static final PushChannel<LinkMicApplyMemberPushModel> applyMember = new PushChannel<>();
    public static final PushChannel<LinkMicConfInfoChangePushModel> confInfoChange = new PushChannel<>();

    private PushEventCenter() {
    }
}
