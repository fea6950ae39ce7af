/*
 * Records one document-preview flow into the shared statistics model stored under the key
 * "cspace_preview". fillPreviewStatistics fills the model with the VIP flag and the file's channel
 * type, mime type and size. dispatchJsEvent parses a JSON event from the page and routes it by its
 * "step" field to onPageStarted, onPageLoaded or handleJsResult. A started page ends sub-flow "5"
 * and opens sub-flow "6"; a loaded page or a successful script result ends "6", commits success
 * and tells PreviewManager. Each failure commits a failure tagged with its sub-flow and tells
 * PreviewManager.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.doraemon.impl.statistics.unify.model.UnifyStatisticsModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CspacePreviewStatistics extends StatisticsHelper {

    public static void fillPreviewStatistics(DentryModel model) {
        // With no model stored for the key, nothing is filled, not even the VIP flag.
        UnifyStatisticsModel unifyStatisticsModel = StatisticsHelper.getInstance().getUnifyStatisticsModel("cspace_preview");
        if (unifyStatisticsModel == null) {
            return;
        }

        // Set before the null check on model, so the flag is recorded even when no file is given.
        unifyStatisticsModel.vipFlag = VipChecker.isVip() ? "1" : "0";

        if (model == null) {
            return;
        }

        // Video is tested before audio; any other extension falls through to "file".
        if (DentryTypeUtils.isVideo(model.getExtension())) {
            unifyStatisticsModel.channelType = "video";
        } else if (DentryTypeUtils.isAudio(model.getExtension())) {
            unifyStatisticsModel.channelType = "audio";
        } else {
            unifyStatisticsModel.channelType = "file";
        }

        unifyStatisticsModel.mime = DentryTypeUtils.getMimeType(model.getName(), model.getExtension());
        unifyStatisticsModel.totalSize = model.getSize();
        // Transfer size is set to the full file size, so a preview counts as transferring the
        // whole file.
        unifyStatisticsModel.transferSize = model.getSize();
    }

    public static void handleJsResult(String success, String errorCode) {
        // Both fields must match exactly; success "false" with an empty error code, or "true" with
        // code "5", records nothing.
        if ("true".equals(success) && "0".equals(errorCode)) {
            getInstance().endSubFlowStatistics("cspace_preview", "6");
            getInstance().commitSuccess("cspace_preview");
            PreviewManager.getInstance().onPreviewSuccess();
        } else if ("false".equals(success) && !TextUtils.isEmpty(errorCode)) {
            errorCode.startsWith("20");
            getInstance().commitFailed("cspace_preview", "6", errorCode, null);
            PreviewManager.getInstance().onPreviewFailed(errorCode, null);
        }
    }

    /**
     * Assumes onPageStarted already opened sub-flow "6", which is ended here on success.
     */
    public static void onPageLoaded(boolean success, String errorCode) {
        if (success) {
            getInstance().endSubFlowStatistics("cspace_preview", "6");
            getInstance().commitSuccess("cspace_preview");
            PreviewManager.getInstance().onPreviewSuccess();
        } else {
            getInstance().commitFailed("cspace_preview", "6", errorCode, null);
            PreviewManager.getInstance().onPreviewFailed(errorCode, null);
        }
    }

    /**
     * On success, step "5" is closed before step "6" opens, so the two timings do not overlap.
     */
    public static void onPageStarted(boolean success, String errorCode) {
        if (success) {
            getInstance().endSubFlowStatistics("cspace_preview", "5");
            getInstance().startSubFlowStatistics("cspace_preview", "6");
        } else {
            getInstance().commitFailed("cspace_preview", "5", errorCode, null);
            PreviewManager.getInstance().onPreviewFailed(errorCode, null);
        }
    }

    public static void dispatchJsEvent(String jsEvent) {
        if (TextUtils.isEmpty(jsEvent)) {
            return;
        }

        // Malformed JSON is printed and leaves jsonObject null, so the method returns below
        // without recording.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            return;
        }

        // optString gives "" for a missing key, so an event with no "step" goes to handleJsResult.
        String step = jsonObject.optString("step");

        String success = jsonObject.optString("success");
        // Only the exact text "true" counts as success; a missing or "1" value gives false.
        boolean result = TextUtils.equals(success, "true");
        String errorCode = jsonObject.optString("errorCode");

        if (TextUtils.equals(step, "page_started")) {
            onPageStarted(result, errorCode);
        } else if (TextUtils.equals(step, "page_loaded")) {
            onPageLoaded(result, errorCode);
        } else if (TextUtils.isEmpty(step)) {
            handleJsResult(success, errorCode);
        }
    }
}
