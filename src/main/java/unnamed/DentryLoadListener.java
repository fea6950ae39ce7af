package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspace.model.CsDentry;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

/**
 * Receives the loaded dentry and opens its preview. Read-only and watermark come from the dentry's
 * permissions and the caller's preview type.
 */
public final class DentryLoadListener implements ApiEventListener<CsDentry> {
    public final Bundle bundle;
    public final Activity activity;
    public final String transferSrc;
    public final PreviewImagesParam previewParams;

    /**
     * A load failure only shows the reason as a toast; no preview is opened.
     */
    @Override
    public void onException(String code, String reason) {
        CSpaceLogger.d("loadDentry failed, code:%s, reason:%s", code, reason);
        ActivityUtils.showToast(reason);
    }

    @Override
    public void onProgress(Object data, int progress) {
    }

    @Override
    public void onDataReceived(CsDentry csDentry) {
        // A null dentry or model goes through onException with the invalid-result tip.
        if (csDentry == null || csDentry.getDentryModel() == null) {
            onException("null result", DentryPermissionUtils.getString(ResourceKeys.dt_cspace_invalid_result_tip));
            return;
        }
        // The preview type defaults to "normal" when the bundle or key is missing. "safe" forces
        // both read-only and the watermark.
        String previewType = this.bundle != null ? this.bundle.getString("space_preview_type", "normal") : "normal";
        boolean showWaterMark = false;
        boolean readOnly = DentryPermissionUtils.isReadOnly(csDentry.getDentryModel()) || TextUtils.equals(previewType, "safe");
        if (DentryPermissionUtils.needWaterMark(csDentry.getDentryModel()) || TextUtils.equals(previewType, "safe")) {
            showWaterMark = true;
        }
        // When the dentry has a conversation id, navigation waits for the conversation so its
        // screenshot setting can apply. The return stops the preview from opening twice.
        if (!TextUtils.isEmpty(csDentry.getDentryModel().getCid())) {
            Object iMService = IMEngine.getIMService(ConversationService.class);
            ConversationService conversationService = (ConversationService) iMService;
            conversationService.getConversation(new ConversationLoadListener(this, csDentry, readOnly, showWaterMark), csDentry.getDentryModel().getCid(), false);
            return;
        }
        DentryPreviewHelper.navToPreview(this.activity, csDentry.getDentryModel(), readOnly, showWaterMark, csDentry.isAdmin(), this.transferSrc, false, this.previewParams);
    }

    public DentryLoadListener(Bundle bundle, Activity activity, String transferSrc, PreviewImagesParam previewImagesParam) {
        this.bundle = bundle;
        this.activity = activity;
        this.transferSrc = transferSrc;
        this.previewParams = previewImagesParam;
    }
}
