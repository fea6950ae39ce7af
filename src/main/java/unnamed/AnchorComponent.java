package unnamed;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

/** A part of the anchor's session that hears the session's turns: client ready, status, app in front. */
public abstract class AnchorComponent {
    protected AnchorData data;

    void attach(AnchorData data) {
        this.data = data;
    }

    public void onClientReady(ILinkMicClientInterface client) {
    }

    public void onLiveStatusChanged(AnchorData.LiveStatus status) {
    }

    public void onAppForegroundChanged(boolean foreground) {
    }

    public void onDestroy() {
    }
}
