/*
 * Collects click and complain events on content into a shared batch and sends that batch through
 * InteractionApi, tagged with the current identity string. A batch is sent when it reaches five
 * items, or sooner when a caller asks for an immediate report. Every method that touches
 * pendingItems is synchronized on the one instance. Send failures are only logged, and the sent
 * items are not put back.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.model.CCLogContentInteractionItemModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.LogContentInteractionResponseModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCGetUserIdentityResponseObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDistTraceObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

public class ContentInteractionReporter {
    public static ContentInteractionReporter instance;

    public String identity = "WORKPLACE";
    // 本地暂存数量达到5条时上报，外层调用可主动强制上报
    public final List<CCLogContentInteractionItemModel> pendingItems = new ArrayList<>();

    private ContentInteractionReporter() {
    }

    /**
     * Lazy singleton. The method is synchronized on the class, so two first calls made at once
     * still create a single instance.
     */
    public synchronized static ContentInteractionReporter getInstance() {
        if (null == instance) {
            instance = new ContentInteractionReporter();
        }
        return instance;
    }

    public synchronized void addInteraction(String interaction,
                                            long contentId,
                                            ContentDistTraceObject contentDistTrace,
                                            boolean immediateReport) {
        CCLogContentInteractionItemModel item = new CCLogContentInteractionItemModel();
        item.interaction = interaction;
        item.contentId = contentId;
        item.contentDistTrace = ContentDistTraceObject.toModel(contentDistTrace);
        pendingItems.add(item);
        // Example: the first four calls with immediateReport false leave 4 items. The fifth call
        // makes the size 5, and flush sends all five and empties the list.
        if (immediateReport || pendingItems.size() >= 5) {
            flush();
        }
    }

    public synchronized void flush() {
        if (CollectionUtils4.isEmpty(pendingItems)) return;
        // The list is copied and then cleared, so the request gets a fixed snapshot while later
        // adds start a new batch. The callback never touches pendingItems.
        final List<CCLogContentInteractionItemModel> ACache = new ArrayList<CCLogContentInteractionItemModel>(pendingItems);
        pendingItems.clear();
        // identity is read when the batch is sent, so a setIdentity call between adds applies to
        // every item in the batch.
        InteractionApi.getInstance().logContentInteraction(identity, ACache, new ApiEventListener<LogContentInteractionResponseModel>() {

            @Override
            public void onException(String errorCode, String reason) {
                AppLogger.logError("report user behaviour error: ", errorCode, reason);
            }

            @Override
            public void onProgress(Object progress, int percent) {
            }

            @Override
            public void onDataReceived(LogContentInteractionResponseModel rsp) {
            }
        });

    }

    public String getIdentity() {
        return identity;
    }

    public void reportClick(ContentObject content, boolean immediateReport) {
        // A null content is dropped without reporting. postId is sent as the contentId.
        if (content == null) return;
        addInteraction("CLICK", content.postId, content.contentDistTrace, immediateReport);
    }

    public void reportComplain(ContentObject content, boolean immediateReport) {
        if (content == null) return;
        addInteraction("COMPLAIN", content.postId, content.contentDistTrace, immediateReport);
    }

    public void setIdentity(CCGetUserIdentityResponseObject response) {
        // A null response restores the default. A non-null response passes its identity through as
        // is, even when it is null.
        this.identity = ((response == null) ? "WORKPLACE" : response.identity);
    }
}
