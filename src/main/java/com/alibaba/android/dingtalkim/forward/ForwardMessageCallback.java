/*
 * Decides how to forward a message once it has been loaded from the source conversation. A null
 * message ends the chain after a log line, and a recalled or shielded message ends it after a
 * toast. Type 1500 goes to `forwardBatch`, and a qualifying rich-text picture goes to
 * `forwardImage` by media id. Every other message is transformed and tagged, then either sent as a
 * new message or, for enabled fine cards, forwarded as the original.
 */
package com.alibaba.android.dingtalkim.forward;

import com.alibaba.android.dingtalkim.forward.statistic.ForwardStatisticImpl;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import unnamed.ActivityUtils;
import unnamed.ImLogger;
import unnamed.MessageTypes;
import unnamed.ResourceUtils;
import unnamed.StringRes4;
import unnamed.ImGrayUtil;

class ForwardMessageCallback implements Callback<Message> {
    final ForwardMessageTask task;

    public ForwardMessageCallback(ForwardMessageTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(Message data, int progress) {

    }

    @Override
    public void onSuccess(Message message) {
        // Ends without a toast or statistics, so the user sees nothing in this case.
        if (message == null || message.messageContent() == null) {
            ImLogger.info(ChatMsgForwardHandler.LOG_TAG, "message is null or messageContent is null");
            return;
        }
        // Recall is checked before shield, so a message that is both shows only the recall toast.
        if (message.recallStatus() != 0) {
            ActivityUtils.showToast(ResourceUtils.getString(StringRes4.msg_forward_failed_recall));
            return;
        } else if (message.shieldStatus() != 0) {
            ActivityUtils.showToast(ResourceUtils.getString(StringRes4.dt_message_shielded_tip));
            return;
        }

        // Batch forwards skip `transformMessage` and the encryption step and send the original
        // message.
        if (message.messageContent().type() == 1500) {
            task.handler.forwardBatch(message, task.toConversation, task.toConversationId, task.showToast, task.messageId, task.info);
        } else if (task.handler.isRichTextPic(message, task.bizType)) {// 图文混排转发
            task.handler.forwardImage(task.mediaId, task.toConversationId, task.showToast, task.toConversation, task.messageId, task.info);
        } else {
            Message transformedMessage = task.handler.transformMessage(message);
            if (transformedMessage == null) {
                ImLogger.info(ChatMsgForwardHandler.LOG_TAG, "forward is null");
                return;
            }

            if (task.toConversation.tag() == 4L) {
                IMEngine.getIMService(MessageBuilder.class).appendAttributes(transformedMessage, 1);
            }

            // Receives the original message so that the encryption decision follows the source
            // type, not the rewritten one.
            task.handler.appendEncryptAttributes(message, transformedMessage, task.toConversation);

            // The transformed message is sent unless this is a fine card with its gray switch on.
            // In that case the original goes through `forwardMessage`, and the transformation and
            // attributes added above go unused.
            boolean isNeedForwardOld = true;
            if (MessageTypes.isFineCardMessage(message)) {
                if (ImGrayUtil.isMessageFineCardForwardEnabled()) {
                    isNeedForwardOld = false;
                }
            }

            if (isNeedForwardOld) {
                task.handler.sendMessageTo(transformedMessage, task.toConversation, task.toConversationId, task.showToast, task.info);
            } else {
                task.handler.forwardMessage(message, task.toConversationId, task.showToast, task.toConversation, task.messageId, task.info);
            }
        }
    }

    @Override
    public void onException(String code, String reason) {
        // Failures to load the message are only reported to statistics, with no toast.
        ForwardStatisticImpl.INSTANCE.onFail(code, reason);
    }
}
