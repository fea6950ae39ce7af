package unnamed;

import android.content.Context;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;

/** Helpers over a link-mic live session: who the peer is, and a member's video view. */
public final class LinkMicSessionUtils {
    private LinkMicSessionUtils() {
    }

    /** The uid of the first other member on the stream, or "". */
    public static String getPeerId(ILiveSession session) {
        if (session == null) {
            return "";
        }
        LiveMember peer = session.getMember(item -> !item.isSelf() && item.getAttendState() == LiveMember.AttendState.Active);
        return peer == null ? "" : peer.getUid();
    }

    /** A view that renders the member's video from the session. */
    public static LiveMemberRenderView createMemberRenderView(Context context, ILiveSession session, LiveMember member) {
        LiveMemberRenderView view = new LiveMemberRenderView(context, NumberParser.parseLong(member.getUid(), 0L));
        view.setLiveSession(session);
        view.bindMember(member, null);
        view.startRender();
        return view;
    }
}
