/*
 * Builds one reaction query from the messages' chat id and message ids, and sends it through
 * IMInterface. When the reply comes, each returned topic is stored in the memory cache of every
 * message whose id equals the topic's source message id, and then the callback gets success. An
 * error from the query goes to the callback unchanged. A message with no reactions gets no cache
 * entry at all.
 */
package com.alibaba.android.dingtalkim.preload.task;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList;
import com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject;
import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the reactions of the messages from the topic server: each message that has some keeps its
 * topic in the memory cache {@link ChatItemAdapter#MEMORY_KEY_TOPIC}, which its row shows.
 */
public class TopicEmotionQueryTask implements IMsgProcessTask {
    @Override
    public String getName() {
        return "topic_emotion";
    }

    @Override
    public void process(List<Message> messages, IMsgProcessHost host, Callback<Void> callback) {
        GroupTopicEmotionQueryObject query = new GroupTopicEmotionQueryObject();
        // Only the first message is read for the chat id. An empty list, or a first message
        // without a conversation, leaves the id null.
        query.conversationId = messages.isEmpty() || messages.get(0).conversation() == null ? null
                : messages.get(0).conversation().conversationId();
        query.messageIds = new ArrayList<>();
        for (Message message : messages) {
            query.messageIds.add(message.messageId());
        }
        IMInterface.getInstance().queryTopicEmotions(query, new ApiEventListener<GroupConvTopicEmotionList>() {
            @Override
            public void onDataReceived(GroupConvTopicEmotionList data) {
                // A null reply or a null topic list skips the matching, but success is still
                // reported below.
                if (data != null && data.topics != null) {
                    for (TopicInteractionObject topic : data.topics) {
                        for (Message message : messages) {
                            // Ids are compared as numbers in a nested loop, so 3 topics and 20
                            // messages make 60 comparisons. A topic matching several messages is
                            // cached on each of them.
                            if (message.messageId() == topic.mSourceMsgId) {
                                message.putMemoryCache(ChatItemAdapter.MEMORY_KEY_TOPIC, topic);
                            }
                        }
                    }
                }
                // Success is reported only after every match is cached, so rows read their topics
                // once the callback fires.
                callback.onSuccess(null);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }
}
