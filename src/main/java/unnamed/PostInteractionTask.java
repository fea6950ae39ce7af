/*
 * Finishes a successful interaction. It marks the request status as success and cancels the
 * loading toast. When the success toast flag is on and the interaction is synchronous with success
 * text, it shows that text. Finally it publishes the send-out success event from the original
 * param.
 */
package unnamed;

public class PostInteractionTask implements Runnable {
    public final InteractionCallback owner;

    public PostInteractionTask(InteractionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.task.dataCenter.updateLocalRequestStatus(this.owner.task.request, this.owner.task.interaction, this.owner.task.param, "success", this.owner.task.cardId);
        this.owner.task.dataCenter.cancelToast(this.owner.task.interaction);
        if (CardFeatureFlags.isSuccessToastEnabled() && this.owner.task.dataCenter.hasSuccessActionText(this.owner.task.interaction)) {
            this.owner.task.dataCenter.showToast(this.owner.task.interaction, this.owner.task.interaction.successActionText, false);
        }
        // 数据返回，那么执行操作回调( success 动作)
        this.owner.task.dataCenter.publishSendOutSuccess(this.owner.task.paramJson);
    }
}
