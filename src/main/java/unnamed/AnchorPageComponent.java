package unnamed;

import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback;

/** The anchor's page as the session's parts reach it, while one shows the session. */
public class AnchorPageComponent extends AnchorComponent {
    private IAnchorCallback anchorCallback;

    public void setAnchorCallback(IAnchorCallback anchorCallback) {
        this.anchorCallback = anchorCallback;
    }

    @Override
    public void onDestroy() {
        anchorCallback = null;
    }
}
