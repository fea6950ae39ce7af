package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

/** Shows the linked user's own camera large in a dialog, through the previewer, until the dialog closes. */
public class LinkMicPreviewHelper {
    private final Context context;
    private final ILinkMicClientInterface client;
    private final LinkMicHandleDialog3.IPreviewer previewer;
    private Dialog dialog;

    public LinkMicPreviewHelper(Context context, ILinkMicClientInterface client, LinkMicHandleDialog3.IPreviewer previewer) {
        this.context = context;
        this.client = client;
        this.previewer = previewer;
    }

    /** Only the user's own member is previewed; fill is asked in portrait. */
    public void showMemberPreview(LiveMember member, boolean portrait) {
        if (member == null || !member.isSelf() || client == null || dialog != null) {
            return;
        }
        final FrameLayout container = new FrameLayout(context);
        dialog = new Dialog(context);
        dialog.setContentView(container);
        dialog.setOnDismissListener(d -> {
            previewer.stopPreview(container);
            dialog = null;
        });
        dialog.show();
        previewer.startPreview(container, portrait);
    }
}
