/*
 * Backs a RecyclerView of quick text-emotion chips for one message, followed by a single trailing
 * entry that opens the full message menu popup. setData replaces the message and chip list, and
 * the caller must then notify the adapter. getItemCount and getItemViewType both derive positions
 * from that list. The adapter registers itself as the click listener of every item view it
 * inflates, so onClick either sends the tapped emotion or opens the popup, and records a tracking
 * event in both cases. setChatTheme only stores the theme, which onBindViewHolder applies to the
 * trailing entry.
 */
package com.alibaba.android.dingtalkim.topic.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.MessageMenuExtraParams;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeObject;
import com.alibaba.android.dingtalkim.topic.object.TextEmotionObject;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ImChatCardDrawables;
import unnamed.ChatItemLayouts;
import unnamed.CardViewIds;
import unnamed.ImLogger;
import unnamed.ChatTracker;
import unnamed.MessageMenuPopup;
import unnamed.TextEmotionStyles;
import unnamed.MessageTypes;
import unnamed.DimenConst;
import unnamed.TopicEmotionHelper;

/**
 * The adapter holds no per-item state of its own. Each text chip carries its TextEmotionObject as
 * a view tag, and onClick reads message, which setData must set before any item can be tapped,
 * because onClick uses it without a null check.
 */
public class TopicInteractionTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /** Hook for the instant-patch runtime. */
    private static transient IpChange $ipChange;

    /** The message. */
    public Message message;

    /** The emotions. */
    public final List<TextEmotionObject> emotions = new ArrayList<>();

    /** The chat theme. */
    public ChatThemeObject chatTheme;

    /** The emotion listener. */
    public final ApiEventListener<Void> emotionListener = new ApiEventListener<Void>() {
        private static transient IpChange $ipChange;

        // This callback is passed to TopicEmotionHelper.sendTextEmotion. A failed send is only
        // logged with its code and message; nothing here retries it or tells the user.
        @Override
        public void onException(String code, String msg) {
            IpChange change = $ipChange;
            // When the instant-patch runtime supplies a replacement for this method, the call is
            // forwarded with the receiver and arguments packed into an array, and the original
            // body is skipped. The other methods in both files use the same guard.
            if (AndroidInstantRuntime.support(change, "-861101683")) {
                change.ipc$dispatch("-861101683", new Object[]{this, code, msg});
                return;
            }
            ImLogger.warn("TopicInteractionTipsAdapter", "topic fail, code:", code, ", msg:", msg);
        }

        @Override
        public void onDataReceived(Void result) {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change, "272423678")) {
                change.ipc$dispatch("272423678", new Object[]{this, result});
                return;
            }
            // A successful send is only logged; the chip list is not refreshed from here.
            ImLogger.d("TopicInteractionTipsAdapter", "topic success");
        }

        @Override
        public void onProgress(Object data, int progress) {
            IpChange change = $ipChange;
            // Progress reports are ignored apart from the patch guard.
            if (AndroidInstantRuntime.support(change, "1735502066")) {
                change.ipc$dispatch("1735502066", new Object[]{this, data, progress});
            }
        }
    };

    /**
     * Copies the given collection into the existing final list instead of replacing the reference.
     * A null collection throws from addAll, and the caller must call notifyDataSetChanged
     * afterwards, as both bind methods of the view helper do.
     */
    public void setData(Message message, Collection<TextEmotionObject> emotions) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-907069836")) {
            change.ipc$dispatch("-907069836", new Object[]{this, message, emotions});
            return;
        }
        this.message = message;
        // The list is cleared first so that repeated binds replace the chips instead of appending
        // duplicates.
        this.emotions.clear();
        this.emotions.addAll(emotions);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1042270851")) {
            change.ipc$dispatch("-1042270851", new Object[]{this, viewHolder, position});
            return;
        }
        // Type 0 positions index straight into emotions. The trailing type-1 position has no
        // backing element, so it must never reach emotions.get.
        if (this.getItemViewType(position) == 0) {
            TextEmotionObject textEmotionObject = this.emotions.get(position);
            // The tag lets onClick recover the emotion from the clicked view without a position
            // lookup.
            viewHolder.itemView.setTag(textEmotionObject);
            TextView textView = (TextView) viewHolder.itemView;
            // Background drawable and text colour are both chosen from the same backgroundId, so
            // the two always match.
            textView.setBackgroundResource(TextEmotionStyles.getBackgroundRes(textEmotionObject.backgroundId));
            textView.setText(textEmotionObject.text);
            textView.setTextColor(TextEmotionStyles.getTextColor(textEmotionObject.backgroundId));
        } else {
            // No tag is set on the trailing entry, so onClick recognises it by view id alone.
            TextView textView = (TextView) viewHolder.itemView;
            textView.setBackgroundResource(ImChatCardDrawables.topic_interaction_guide_emoji_bg);
            ChatThemeObject chatThemeObject = this.chatTheme;
            // Without a theme, the entry keeps the text colour from its layout.
            if (chatThemeObject != null) {
                textView.setTextColor(chatThemeObject.atReadColor);
            }
        }
    }

    @Override
    public void onClick(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1954201408")) {
            change.ipc$dispatch("1954201408", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (id == CardViewIds.tv) {
            // Only views with a TextEmotionObject tag, which onBindViewHolder sets on type-0
            // items, send an emotion; any other tag is ignored.
            if (view.getTag() instanceof TextEmotionObject) {
                TextEmotionObject textEmotionObject = (TextEmotionObject) view.getTag();
                // The result of the send reaches only emotionListener, which logs it.
                TopicEmotionHelper.sendTextEmotion(this.message, textEmotionObject, false, null, this.emotionListener);
                Map<String, String> map = new HashMap<>();
                map.put("expression_name", textEmotionObject.emotionName);
                // Each flag is turned into 1 or 0 through toInt. A message that only mentions the
                // current user gives "atme:1-atall:0-atrole:0-richtext:0-note:0".
                map.put("msg_type", String.format(Locale.getDefault(), "atme:%d-atall:%d-atrole:%d-richtext:%d-note:%d",
                        Integer.valueOf(this.toInt(MessageTypes.isAtMe(this.message))),
                        Integer.valueOf(this.toInt(MessageTypes.isAtAll(this.message))),
                        Integer.valueOf(this.toInt(MessageTypes.isAtRole(this.message))),
                        Integer.valueOf(this.toInt(MessageTypes.isRichText(this.message))),
                        Integer.valueOf(this.toInt(MessageTypes.isNote(this.message)))));
                ChatTracker.trackClickWithParams(this.message.conversation(), "dt_im_quick_expression_click", map);
            }
        } else if (id == CardViewIds.iftv_emoji) {
            // The popup opens with recent and text emotions enabled. The cast requires the item
            // view's context to be an Activity, or a ClassCastException is thrown.
            MessageMenuExtraParams params = new MessageMenuExtraParams();
            params.isRecentEmotionEnable = true;
            params.isTextEmotionEnable = true;
            new MessageMenuPopup((android.app.Activity) view.getContext(), this.message, params).show(view, DimenConst.defaultMargin);
            ChatTracker.trackClick(this.message.conversation(), "dt_im_quick_expression_custom_click");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1866924775")) {
            return (RecyclerView.ViewHolder) change.ipc$dispatch("-1866924775", new Object[]{this, viewGroup, viewType});
        }
        Context context = viewGroup.getContext();
        // View type 0 inflates the text-chip layout; any other type inflates the emoji entry
        // layout.
        int layoutId = viewType == 0 ? ChatItemLayouts.topic_guide_item_text : ChatItemLayouts.topic_guide_item_emoji;
        View itemView = LayoutInflater.from(context).inflate(layoutId, null);
        itemView.setOnClickListener(this);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(itemView) {};
    }

    /**
     * Maps a boolean to 1 or 0 for the tracking string, for example true to 1.
     */
    public final int toInt(boolean value) {
        int result = value ? 1 : 0;
        IpChange change = $ipChange;
        return AndroidInstantRuntime.support(change, "-747021962")
                ? ((Integer) change.ipc$dispatch("-747021962", new Object[]{this, Boolean.valueOf(result != 0)})).intValue()
                : result;
    }

    /**
     * The theme is only stored here. The view helper's applyChatTheme calls notifyDataSetChanged
     * afterwards so that the trailing entry is rebound with the new colour.
     */
    public void setChatTheme(ChatThemeObject chatThemeObject) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "638399329")) {
            change.ipc$dispatch("638399329", new Object[]{this, chatThemeObject});
            return;
        }
        this.chatTheme = chatThemeObject;
    }

    @Override
    public int getItemCount() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1494483452")) {
            return (Integer) change.ipc$dispatch("1494483452", new Object[]{this});
        }
        // There is one slot per emotion plus the trailing entry. For example, three emotions give
        // a count of 4, and an empty list still gives 1.
        return this.emotions.size() + 1;
    }

    /** The last item is the custom emoji entry. */
    @Override
    public int getItemViewType(int position) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "220700323")) {
            return (Integer) change.ipc$dispatch("220700323", new Object[]{this, position});
        }
        // With three emotions, positions 0 to 2 return type 0 and position 3 returns type 1.
        return position == this.emotions.size() ? 1 : 0;
    }
}
