/*
 * Handles the server reply to an interaction sent by InteractionTask, and reaches the data center
 * and the request details through that task. On success it first posts PostInteractionTask and
 * only then checks the response. For synchronous interactions with a callback, and with the card
 * flag on, it then passes the returned card to that callback. On failure it cancels the loading
 * toast, marks the request status as failed, and shows the error text for synchronous
 * interactions.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;

public class InteractionCallback implements Callback<InteractionResponseObject> {
    public final InteractionTask task;

    public InteractionCallback(InteractionTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InteractionResponseObject object) {
        // Posted even when the response is null, so the request status still becomes success in
        // that case.
        MainHandler3.getInstance().post(new PostInteractionTask(this));
        if (object == null) {
            Logger.log("DataCenter", "rpc sendInteractionRequest return is null.");
            return;
        }

        if (this.task.interaction.isSync() && this.task.callback != null && CardFeatureFlags.isCardEnabled()) {
            this.task.callback.onSuccess(object.interactiveCardObject);
        }

        if (object.interactiveCardObject == null) {
            Logger.log("DataCenter", "rpc sendInteractionRequest return card is null.");
        }
    }

    @Override
    public void onFail(String code, String error) {
        this.task.dataCenter.cancelToast(this.task.interaction);
        this.task.dataCenter.updateLocalRequestStatus(this.task.request, this.task.interaction, this.task.param, "failed", this.task.cardId);
        if (this.task.interaction.isSync() && !TextUtils.isEmpty(error)) {
            DtToastTool.show(error, 0);
        }
    }
}
