package unnamed;

import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.preview.IPreviewer;

/** The preview of a dialog with no link-mic strategy: the preview area stays empty. */
public class LinkMicPreviewer implements IPreviewer {
    @Override
    public void startPreview(RelativeLayout container) {
        container.removeAllViews();
    }

    @Override
    public void stopPreview(RelativeLayout container) {
        container.removeAllViews();
    }
}
