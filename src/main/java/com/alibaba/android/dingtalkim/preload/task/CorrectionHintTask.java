/*
 * A preload task that asks for correction previews for the whole batch in one request. For each
 * message that has a preview, it sends the hint messages that the builder makes into that
 * message's conversation. The callback succeeds once all hints have been sent off, without waiting
 * for them to arrive, and it passes on the server's code and reason on failure.
 */
package com.alibaba.android.dingtalkim.preload.task;

import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CorrectionRequestMessageBuilder;
import unnamed.MutualTranslateIService;
import unnamed.ServiceLocator;

/**
 * Asks the server for the readers' requests for a better translation of the messages: each request
 * that has no hint yet becomes a hint in the chat (a system message, {@link CorrectionRequestMessageBuilder}).
 */
public class CorrectionHintTask implements IMsgProcessTask {
    @Override
    public String getName() {
        return "correction_hint";
    }

    @Override
    public void process(List<Message> messages, IMsgProcessHost host, Callback<Void> callback) {
        // Only the first message gives the conversation id, so the batch should come from a single
        // chat; the id is null for an empty batch or a first message without a conversation.
        String conversationId = messages.isEmpty() || messages.get(0).conversation() == null ? null
                : messages.get(0).conversation().conversationId();
        List<Long> msgIds = new ArrayList<>();
        for (Message message : messages) {
            msgIds.add(message.messageId());
        }
        ServiceLocator.get(MutualTranslateIService.class).getCorrectionPreviews(conversationId, msgIds,
                new RequestHandler<Map<Long, CorrectionPreviewModel>>() {
                    @Override
                    public void onSuccess(Map<Long, CorrectionPreviewModel> previews) {
                        for (Message message : messages) {
                            // A null answer, or a message with no entry in it, is skipped.
                            CorrectionPreviewModel preview = previews == null ? null : previews.get(message.messageId());
                            if (preview == null) {
                                continue;
                            }
                            for (Message hint : new CorrectionRequestMessageBuilder(message, preview).buildNewHints()) {
                                // The null callback means the result of each send is not reported.
                                hint.sendTo(message.conversation(), null);
                            }
                        }
                        // Reported even when no message had a preview.
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        callback.onException(code, reason);
                    }
                });
    }
}
