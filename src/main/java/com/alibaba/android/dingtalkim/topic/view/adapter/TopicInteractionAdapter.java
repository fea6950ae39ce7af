/*
 * A RecyclerView adapter that lists a topic message's sample emotion reactions, then an entry item
 * at the end. bindMessage must run before the list is shown: it stores the message, its
 * conversation and the topic, and refills sampleEmotions, which getItemCount, onBindViewHolder and
 * onClick all read. The last position is view type 1, the entry; every other position is type 0.
 * The adapter also acts as the click listener, reading the clicked view's tag as an Integer
 * position.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.base.model.MessageMenuExtraParams;
import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost;
import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.dingtalk.im.openservice.extensionpoint.EpMsgUserNick;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatItemLayouts;
import unnamed.ChatTracker;
import unnamed.DimenConst;
import unnamed.EmotionActionDispatcher;
import unnamed.EmotionClickEvent;
import unnamed.ImGrayUtil;
import unnamed.MessageMenuPopup;
import unnamed.MessageTypes;
import unnamed.NickResolver;
import unnamed.StringUtils4;

public class TopicInteractionAdapter extends RecyclerView.Adapter<BaseTopicInteractionViewHolder> implements View.OnClickListener {
    public NickResolver nickResolver;
    public EpMsgUserNick userNick;
    public final Activity activity;
    public Conversation conversation;
    public Message message;
    public TopicInteractionObject topicObject;
    public final List<TopicSampleEmotionsObject> sampleEmotions;
    /**
     * Read once per adapter; it picks both the entry layout and the entry holder class in
     * onCreateViewHolder.
     */
    public final boolean v2Enabled = ImGrayUtil.isEmotionEntryOptV2Enabled();

    public TopicInteractionAdapter(Activity activity) {
        this.activity = activity;
        sampleEmotions = new ArrayList<>();
        // The host returns the adapter's fields when it is called, so the resolver sees whatever
        // conversation the latest bindMessage set.
        this.nickResolver = new NickResolver(new IChatMsgHost() {
            @Override
            public Activity getActivity() {
                return TopicInteractionAdapter.this.activity;
            }
            @Override
            public Conversation getConversation() {
                return conversation;
            }
        });
    }

    public void bindMessage(Message mMessage, TopicInteractionObject mCurTopicGroup) {
        // carry the emotion animation state over to the new message.
        if (message != null) {
            String animatingStatus = (String) message.getMemoryCache("msg_emotion_show_animation_status");
            String hasAnimated = (String) message.getMemoryCache("msg_emotion_show_animating");
            // Only non-empty values are copied, so a new message keeps its own cached values when
            // the previous message had none.
            if (!StringUtils4.isEmpty(animatingStatus)) {
                mMessage.putMemoryCache("msg_emotion_show_animation_status",
                        animatingStatus);
            }
            if (!StringUtils4.isEmpty(hasAnimated)) {
                mMessage.putMemoryCache("msg_emotion_show_animating", hasAnimated);
            }
        }
        this.message = mMessage;
        this.conversation = mMessage.conversation();
        this.topicObject = mCurTopicGroup;
        // Clearing first stops rebinding from piling up duplicates; a null topic or null list
        // leaves it empty.
        sampleEmotions.clear();
        if ((topicObject != null) && (topicObject.sampleEmotions != null)) {
            sampleEmotions.addAll(topicObject.sampleEmotions);
        }
        // Resolved only on the first bind; later binds keep that nick even if the conversation
        // changes.
        if (userNick == null) {
            userNick = nickResolver.resolveUserNick();
        }
    }

    /**
     * Example: 3 sample emotions with mHasMoreEmotionNames == 1 give 5 items: positions 0 to 2 are
     * emotions, 3 is the extra slot, 4 is the entry. With no sample emotions the count is 0, so no
     * entry shows.
     */
    @Override public int getItemCount() {
        int count = sampleEmotions.size();
        if (count > 0) {
            if ((topicObject != null) && (topicObject.mHasMoreEmotionNames == 1)) {
                count++;
            }
            // for the emotion entry
            count++;
        }
        return count;
    }


    @Override
    public BaseTopicInteractionViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        BaseTopicInteractionViewHolder viewHolder;
        switch (viewType) {
            case 1: {
                final int resId = v2Enabled ? ChatItemLayouts.item_topic_interaction_v2:ChatItemLayouts.item_topic_interaction;
                View rootView = LayoutInflater.from(activity).inflate(resId, parent, false);
                viewHolder = v2Enabled ? new TopicEmotionEntryViewHolderV2(activity, rootView, viewType) : new TopicEmotionEntryViewHolder(activity, rootView, viewType);
                break;
            }
            default: {
                // Covers the emotion items and the extra slot; the view is a TextView built in
                // code, not inflated.
                viewHolder = new TopicEmotionViewHolder(activity, new TextView(activity), viewType, true);
                break;
            }
        }
        return viewHolder;
    }

    @Override public int getItemViewType(int position) {
        int viewType;
        // Only the last position maps to the entry type, so the extra slot before it is still type
        // 0.
        if (position == (getItemCount()-1)) {
            viewType = 1;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(BaseTopicInteractionViewHolder holder, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        holder.bindMessage(message, this, position);
        // The extra slot and the entry lie past the list's end and get null emotions.
        if (position >= sampleEmotions.size()) {
            holder.bindEmotions(null);
        } else {
            holder.bindEmotions(sampleEmotions.get(position));
        }
    }

    public EpMsgUserNick getUserNick() {
        return userNick;
    }

    @Override public void onClick(View v) {
        Object tag = v.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }

        final int idx = (int)tag;
        // Uses the same last-index rule as getItemViewType, so only the entry item opens the menu
        // popup, with recent and text emotions enabled.
        if (idx == (getItemCount()-1)) {
            MessageMenuExtraParams menuParams = new MessageMenuExtraParams();
            menuParams.isRecentEmotionEnable = true;
            menuParams.isTextEmotionEnable = true;
            new MessageMenuPopup(activity, message, menuParams).show(v, DimenConst.menuOffset);
        } else {
            // Any other index, including the extra slot, sends the same event; the index is not
            // put into it, only the message fields and topic id.
            if (topicObject != null && message != null) {
                EmotionClickEvent mEvent = new EmotionClickEvent(MessageTypes.getType(message), topicObject.mTopicId);
                mEvent.source = "emotion";
                mEvent.messageId = message.messageId();
                mEvent.senderId = message.senderId();
                mEvent.createdAt = message.createdAt();
                // The target message is the bound message itself.
                mEvent.targetMessageId = message.messageId();
                mEvent.message = message;
                EmotionActionDispatcher.dispatch(activity, mEvent);

                if (message != null) {
                    ChatTracker.trackClick(message.conversation(), "chat_emoji_more_click");
                }
            }
        }
    }

}
