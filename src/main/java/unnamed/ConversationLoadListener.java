/*
 * Receives the result of a conversation lookup and, in every case, opens the entry's preview. The
 * lookup only decides whether screenshots are forbidden. On success with a conversation,
 * ConversationUtils2.isScreenShotForbidden decides the flag. On failure or a null conversation,
 * the preview still opens with screenshots allowed. The read-only and watermark flags are fixed at
 * construction and passed through unchanged, together with the outer listener's activity, transfer
 * source and image params.
 */
package unnamed;

import com.alibaba.dingtalk.cspace.model.CsDentry;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

public class ConversationLoadListener implements Callback<Conversation> {
    public final DentryLoadListener outer;
    public final CsDentry dentry;
    public final boolean readOnly;
    public final boolean showWaterMark;

    @Override
    public void onException(String code, String reason) {
        CSpaceLogger.d("getConversation failed, code: %s, reason: %s", code, reason);
        // A failed lookup does not block the preview. It only drops the screenshot restriction.
        DentryPreviewHelper.navToPreview(this.outer.activity, this.dentry.getDentryModel(), this.readOnly, this.showWaterMark, this.dentry.isAdmin(), this.outer.transferSrc, false, this.outer.previewParams);
    }

    @Override
    public void onProgress(Conversation conversation, int percent) {
    }

    @Override
    public void onSuccess(Conversation conversation) {
        if (conversation == null) {
            CSpaceLogger.d("refreshForbidScreenShot getConversation conversation null");
            DentryPreviewHelper.navToPreview(this.outer.activity, this.dentry.getDentryModel(), this.readOnly, this.showWaterMark, this.dentry.isAdmin(), this.outer.transferSrc, false, this.outer.previewParams);
            return;
        }
        DentryPreviewHelper.navToPreview(this.outer.activity, this.dentry.getDentryModel(), this.readOnly, this.showWaterMark, this.dentry.isAdmin(), this.outer.transferSrc, ConversationUtils2.isScreenShotForbidden(conversation), this.outer.previewParams);
    }

    public ConversationLoadListener(DentryLoadListener dentryLoadListener, CsDentry csDentry, boolean readOnly, boolean showWaterMark) {
        this.outer = dentryLoadListener;
        this.dentry = csDentry;
        this.readOnly = readOnly;
        this.showWaterMark = showWaterMark;
    }
}
