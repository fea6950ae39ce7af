package unnamed;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

/** The peer of a link mic: the member on the main screen of the client's session. */
public final class LinkMicPeerUtils {
    private LinkMicPeerUtils() {
    }

    /** The peer's uid, "" when there is no client or no peer. */
    public static String getPeerId(ILinkMicClientInterface client) {
        LiveMember peer = client == null ? null : client.getMainScreenMember();
        return peer == null || peer.getUid() == null ? "" : peer.getUid();
    }
}
