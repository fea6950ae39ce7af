/*
 * Adapts a link-mic strategy to the previewer interface, so the dialog's preview area shows the
 * user's own camera through that strategy. A null strategy makes both calls do nothing.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.preview.IPreviewer;

/** Previews the camera of the user through the link-mic strategy of the live. */
public class LinkMicStrategyWrapper implements IPreviewer {
    private final IClientLinkMicStrategy strategy;

    public LinkMicStrategyWrapper(IClientLinkMicStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void startPreview(RelativeLayout container) {
        if (strategy != null) {
            strategy.previewSelf(container);
        }
    }

    @Override
    public void stopPreview(RelativeLayout container) {
        // The container is not passed on here; the strategy stops its own preview.
        if (strategy != null) {
            strategy.stopPreview();
        }
    }
}
