/*
 * Runs the first half of a card action after updateCardDataWithCallback posts it. It shows the
 * begin toast with a spinner for synchronous interactions that have begin text, marks the request
 * status as loading, and sends the interaction through remoteSource. InteractionCallback keeps a
 * reference to this task so that, when the reply arrives, it can update the same request,
 * interaction and param.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.fastjson.JSONObject;

public class InteractionTask implements Runnable {
    public final InteractiveCardDataCenter dataCenter;
    public final UserInteractionObject interaction;
    public final CardRequestObject request;
    public final ActionRequestParam param;
    public final long cardId;
    public final JSONObject paramJson;
    public final Callback callback;

    public InteractionTask(InteractiveCardDataCenter dataCenter, UserInteractionObject interaction, CardRequestObject request, ActionRequestParam param, long cardId, JSONObject paramJson, Callback callback) {
        this.dataCenter = dataCenter;
        this.interaction = interaction;
        this.request = request;
        this.param = param;
        this.cardId = cardId;
        this.paramJson = paramJson;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.dataCenter.hasBeginActionText(this.interaction)) {
            this.dataCenter.showToast(this.interaction, this.interaction.beginActionText, true);
        }
        // Set before the request is sent, so the success or failure status written when the reply
        // arrives replaces it.
        this.dataCenter.updateLocalRequestStatus(this.request, this.interaction, this.param, "loading", this.cardId);
        this.dataCenter.remoteSource.sendInteractionRequest(this.interaction, new InteractionCallback(this));
    }
}
