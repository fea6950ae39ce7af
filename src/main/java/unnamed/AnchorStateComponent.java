package unnamed;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.anchor.IAnchorSession;

/** The anchor session's state as the float window needs it: once the live ended no small view is shown. */
public class AnchorStateComponent extends AnchorComponent {
    private IAnchorSession session;
    private AnchorData.LiveStatus status = AnchorData.LiveStatus.Init;

    public void register(IAnchorSession session) {
        this.session = session;
    }

    @Override
    public void onLiveStatusChanged(AnchorData.LiveStatus status) {
        this.status = status;
    }

    public boolean isBlockingSmallView() {
        return session == null || status == AnchorData.LiveStatus.End;
    }
}
