/*
 * Turns a caller-owned list of messages into chat rows by a three-step path. First,
 * getItemViewType sorts each message into a row kind, using who created it, whether the signed-in
 * user sent it, and its content class and type code. Next, onCreateViewHolder builds the matching
 * holder and wraps that holder's view. Finally, onBindViewHolder fills the row and hangs the
 * long-press listener on it. A highlight request is stored as a message id by highlightMessage and
 * fired once by onViewAttachedToWindow when that message's row attaches.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.List;

/** The rows of the chat's message list: one row a message, made by the holder of its kind. */
public class ChatItemAdapter extends RecyclerView.Adapter<ChatItemAdapter.RowHolder> {
    /** Whether the screen that shows the list is stopped. */
    public interface ActivityStatus {
        boolean isStop();
    }

    /** Hears a long press on a message's row. */
    public interface OnItemLongClickListener {
        /**
         * Called from the long-press handler that onBindViewHolder sets on every row, with the
         * row's message and its item view.
         */
        void onItemLongClick(Message message, android.view.View row);
    }

    /** The list's row: the view of a message holder. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * The holder that built this row's view; binding and highlighting reach the message holder
         * only through this field.
         */
        public final AbsChatViewHolder holder;

        RowHolder(AbsChatViewHolder holder, android.view.View view) {
            super(view);
            this.holder = holder;
        }
    }

    /** The row of a user's message: the text of its content. */
    public static class TextMsgViewHolder extends AbsChatViewHolder {
        /**
         * Set by initView from the created view; bindMessage writes into it and
         * getHighlightTextView hands it out.
         */
        public TextView textView;

        @Override
        public android.view.View createView(android.content.Context context) {
            // A bare text view; setPadding takes pixels, so the 24/12 padding does not scale with
            // screen density.
            TextView view = new TextView(context);
            view.setPadding(24, 12, 24, 12);
            return view;
        }

        @Override
        public void initView(android.app.Activity activity, android.view.View view) {
            // The cast holds only while the view passed in is the TextView from createView; the
            // topic subclass passes its layout's first child for this reason.
            textView = (TextView) view;
        }

        @Override
        public void bindMessage(android.app.Activity activity, long tag, Message message, int position) {
            super.bindMessage(activity, tag, message, position);
            MessageContent content = message.messageContent();
            // Text content shows its text, a custom message its extension, and any other content
            // its String.valueOf form, which is "null" for a missing content.
            textView.setText(content instanceof MessageContent.TextContent
                    ? ((MessageContent.TextContent) content).text()
                    : content instanceof MessageContent.CustomMessageContent
                    ? ((MessageContent.CustomMessageContent) content).extension() : String.valueOf(content));
            // a video opens in the player, with the chat's menu
            textView.setOnClickListener(com.alibaba.android.dingtalkim.video.VideoPlayerV3Utils.isVideoMessage(message)
                    ? v -> com.alibaba.android.dingtalkim.video.VideoPlayerV3Utils.openVideoPlayer(activity, message,
                    (MessageContent.CommonVideoContent) content, com.alibaba.android.dingtalkim.video.VideoPlayerBizTypeEnum.CHAT, null) : null);
        }

        @Override
        public TextView getHighlightTextView() {
            return textView;
        }
    }

    /** The row of a user's message that has reactions (its topic, in the memory cache {@link #MEMORY_KEY_TOPIC}): its text, and the reaction strip under it. */
    public static class TopicTextMsgViewHolder extends TextMsgViewHolder {
        public RecyclerView topicStrip;
        public com.alibaba.android.dingtalkim.topic.view.adapter.TopicInteractionAdapter topicAdapter;

        /**
         * Topic rows share this layout, in this child order: the text view, then the reaction
         * strip.
         */
        @Override
        public android.view.View createView(android.content.Context context) {
            android.widget.LinearLayout row = new android.widget.LinearLayout(context);
            row.setOrientation(android.widget.LinearLayout.VERTICAL);
            row.addView(super.createView(context));
            // The strip is kept in a field here, so createView must run before initView, which
            // sets the strip's adapter.
            topicStrip = new RecyclerView(context);
            topicStrip.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
            row.addView(topicStrip);
            return row;
        }

        @Override
        public void initView(android.app.Activity activity, android.view.View view) {
            // Hands on only child 0, the text view, so the parent's cast to TextView holds.
            super.initView(activity, ((ViewGroup) view).getChildAt(0));
            topicAdapter = new com.alibaba.android.dingtalkim.topic.view.adapter.TopicInteractionAdapter(activity);
            topicStrip.setAdapter(topicAdapter);
        }

        @Override
        public void bindMessage(android.app.Activity activity, long tag, Message message, int position) {
            super.bindMessage(activity, tag, message, position);
            // getItemViewType chose this holder because the cache was non-null; the strip then
            // redraws from the whole new data set.
            topicAdapter.bindMessage(message, (com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject)
                    message.getMemoryCache(MEMORY_KEY_TOPIC));
            topicAdapter.notifyDataSetChanged();
        }
    }

    /** The row of another member's group message that mentions the user: its text and reactions, and under them the quick text reactions (TopicInteractionTipsViewHelper). */
    public static class TopicTipsTextMsgViewHolder extends TopicTextMsgViewHolder {
        /**
         * Each row holds its own helper, so the tips state of one row does not leak into another.
         */
        public final com.alibaba.android.dingtalkim.topic.helper.TopicInteractionTipsViewHelper tipsHelper =
                new com.alibaba.android.dingtalkim.topic.helper.TopicInteractionTipsViewHelper();
        private android.view.View row;

        @Override
        public android.view.View createView(android.content.Context context) {
            // Appends the hidden label and the tips stub after the text and strip, as children 2
            // and 3 of the layout.
            ViewGroup layout = (ViewGroup) super.createView(context);
            TextView label = new TextView(context);
            label.setId(unnamed.CardViewIds.tv_quick_topic_interaction);
            label.setText(unnamed.StringRes4.dt_im_topic_interaction_text_guide_title);
            label.setVisibility(android.view.View.GONE);
            layout.addView(label);
            // A ViewStub inflates the tips list layout only when it is inflated; until then it
            // takes no space in the row.
            android.view.ViewStub tips = new android.view.ViewStub(context, com.alibaba.android.rimet.R.layout.topic_interaction_tips_list);
            tips.setId(unnamed.CardViewIds.vs_interaction_tips);
            layout.addView(tips);
            return layout;
        }

        @Override
        public void initView(android.app.Activity activity, android.view.View view) {
            // The whole row is kept before the parent's initView, because bindMessage must give
            // the tips helper the full row, not just its text child.
            row = view;
            super.initView(activity, view);
        }

        @Override
        public void bindMessage(android.app.Activity activity, long tag, Message message, int position) {
            super.bindMessage(activity, tag, message, position);
            tipsHelper.bindTopicTips(activity, row, message,
                    (com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject) message.getMemoryCache(MEMORY_KEY_TOPIC));
        }
    }

    /** Where a message keeps its topic (its reactions) once the topic server told them. */
    public static final String MEMORY_KEY_TOPIC = "topic_interaction";

    /**
     * Row kinds; each value must stay distinct, because onCreateViewHolder picks the holder by
     * comparing against these values.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_SYSTEM = 1;
    private static final int TYPE_PICTURE_FROM = 2;
    private static final int TYPE_PICTURE_TO = 3;
    private static final int TYPE_SPACE_LINK_FROM = 4;
    private static final int TYPE_SPACE_LINK_TO = 5;
    private static final int TYPE_SPACE_FILE_FROM = 6;
    private static final int TYPE_SPACE_FILE_TO = 7;
    private static final int TYPE_SPACE_PICTURE_FROM = 8;
    private static final int TYPE_SPACE_PICTURE_TO = 9;
    private static final int TYPE_SPACE_LINK_FROM_V2 = 10;
    private static final int TYPE_SPACE_LINK_TO_V2 = 11;
    private static final int TYPE_LIVE_RECORD_FROM = 12;
    private static final int TYPE_LIVE_RECORD_TO = 13;
    private static final int TYPE_CARD_FROM = 14;
    private static final int TYPE_CARD_TO = 15;
    private static final int TYPE_CARD_NO_AVATAR = 16;
    private static final int TYPE_MINI_APP_MARKDOWN_FROM = 17;
    private static final int TYPE_GROUP_BILL_FROM = 18;
    private static final int TYPE_GROUP_BILL_TO = 19;
    private static final int TYPE_TEXT_TOPIC = 20;
    private static final int TYPE_TEXT_MENTION = 21;
    /** A group bill message (a GroupBillDo JSON): the first commit names no type for it, so this build gives it one of its own. */
    public static final int CONTENT_TYPE_GROUP_BILL = 2901;

    private final android.app.Activity activity;
    /**
     * The caller's list, read directly at every count, type and bind; after changing it, the
     * caller must call a notify method such as refresh.
     */
    private final List<Message> messages;
    private OnItemLongClickListener longClickListener;
    /**
     * Id of the message whose row blinks next; 0 means none is waiting.
     */
    private long highlightedId;

    public ChatItemAdapter(android.app.Activity activity, List<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    /** System messages (tips such as "X joined"), pictures and cloud-space links (one's own, or others') have rows of their own. */
    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first match wins. For example, a system message is
        // TYPE_SYSTEM even when it carries a card, and a card never reaches the content-type tests
        // below.
        Message message = messages.get(position);
        if (message.creatorType() == Message.CreatorType.SYSTEM) {
            return TYPE_SYSTEM;
        }
        // Decides every left/right split below; for example, sender 42 with open id 42 gives the
        // TO variants.
        boolean mine = message.senderId() == com.alibaba.wukong.auth.AuthService.getInstance().getOpenId();
        if (unnamed.MessageTypes.isInteractiveCardMessage(message)) {
            // an interactive card: across the chat without the avatar when its layout asks so, else on its sender's side
            if (unnamed.CardLayoutHelper.isNoAvatarLayout(message)) {
                return TYPE_CARD_NO_AVATAR;
            }
            return mine ? TYPE_CARD_TO : TYPE_CARD_FROM;
        }
        // Only others' mini-app markdown gets its own row; the user's own ones fall through to the
        // later checks.
        if (!mine && message.messageContent() instanceof MessageContent.RobotMarkdownContent
                && message.messageContent().type() == com.alibaba.android.dingtalkim.base.IMInterface.SendMessageObject.MSG_CONTENT_TYPE_MINI_APP) {
            // a mini app's markdown card from another user
            return TYPE_MINI_APP_MARKDOWN_FROM;
        }
        if (message.messageContent() instanceof MessageContent.ImageContent) {
            return mine ? TYPE_PICTURE_TO : TYPE_PICTURE_FROM;
        }
        // Content type 501 gets the space link rows; the gray switch is read again on each call,
        // so the row kind can change between calls.
        if (message.messageContent() instanceof MessageContent.CustomMessageContent && message.messageContent().type() == 501) {
            // the old link cards (V2) while the gray switch "space_link_card_v2_android" is on, else the new ones (V4)
            if (unnamed.ImGrayUtil.getGrayBoolean("space_link_card_v2_android")) {
                return mine ? TYPE_SPACE_LINK_TO_V2 : TYPE_SPACE_LINK_FROM_V2;
            }
            return mine ? TYPE_SPACE_LINK_TO : TYPE_SPACE_LINK_FROM;
        }
        if (message.messageContent() instanceof MessageContent.CustomMessageContent && message.messageContent().type() == CONTENT_TYPE_GROUP_BILL) {
            return mine ? TYPE_GROUP_BILL_TO : TYPE_GROUP_BILL_FROM;
        }
        // Type 2900 gets the live record rows, and type 500 below gets the space file or picture
        // rows.
        if (message.messageContent() instanceof MessageContent.CustomMessageContent && message.messageContent().type() == 2900) {
            return mine ? TYPE_LIVE_RECORD_TO : TYPE_LIVE_RECORD_FROM;
        }
        if (message.messageContent() instanceof MessageContent.CustomMessageContent && message.messageContent().type() == 500) {
            // a cloud-space file: a picture shows as a picture, another file as its card (the V2 card serves both sides)
            if (unnamed.MessageTypes.isSpaceImage(message)) {
                return mine ? TYPE_SPACE_PICTURE_TO : TYPE_SPACE_PICTURE_FROM;
            }
            return mine ? TYPE_SPACE_FILE_TO : TYPE_SPACE_FILE_FROM;
        }
        // A mention in a group outranks a topic, so a mentioned message with reactions still gets
        // the tips holder, which extends the topic holder and keeps the strip.
        if (!mine && message.conversation() != null && message.conversation().type() == com.alibaba.wukong.im.Conversation.TYPE_GROUP
                && (unnamed.MessageTypes.isAtMe(message) || unnamed.MessageTypes.isAtAll(message))) {
            return TYPE_TEXT_MENTION;
        }
        if (message.getMemoryCache(MEMORY_KEY_TOPIC) != null) {
            return TYPE_TEXT_TOPIC;
        }
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before any holder is built, so during the construction and creation below,
        // creatingActivity names this adapter's activity.
        AbsChatViewHolder.creatingActivity = activity;
        // The space file and V2 link rows from others share one holder. Live record and group bill
        // holders take a flag for whether the user sent the message. Any unmatched kind falls back
        // to the plain text holder.
        AbsChatViewHolder holder = viewType == TYPE_SYSTEM ? new SystemMsgViewHolder()
                : viewType == TYPE_PICTURE_FROM ? new UserPictureFromViewHolder()
                : viewType == TYPE_PICTURE_TO ? new UserPictureToViewHolder()
                : viewType == TYPE_SPACE_LINK_FROM ? new UserSpaceLinkFromViewHolderV4()
                : viewType == TYPE_SPACE_LINK_TO ? new UserSpaceLinkToViewHolderV4()
                : viewType == TYPE_SPACE_FILE_FROM || viewType == TYPE_SPACE_LINK_FROM_V2 ? new UserSpaceLinkFromViewHolderV2()
                : viewType == TYPE_SPACE_FILE_TO ? new UserSpaceToViewHolderV2()
                : viewType == TYPE_SPACE_LINK_TO_V2 ? new UserSpaceLinkToViewHolderV2()
                : viewType == TYPE_SPACE_PICTURE_FROM ? new UserSpacePictureFromViewHolder()
                : viewType == TYPE_SPACE_PICTURE_TO ? new UserSpacePictureToViewHolder()
                : viewType == TYPE_LIVE_RECORD_FROM || viewType == TYPE_LIVE_RECORD_TO ? new LiveCardRecordViewHolder(viewType == TYPE_LIVE_RECORD_TO)
                : viewType == TYPE_CARD_FROM ? new InteractiveCardFromViewHolder()
                : viewType == TYPE_CARD_TO ? new InteractiveCardToViewHolder()
                : viewType == TYPE_CARD_NO_AVATAR ? new InteractiveCardNoAvatarViewHolder()
                : viewType == TYPE_MINI_APP_MARKDOWN_FROM ? new MiniAppMarkdownFromViewHolder()
                : viewType == TYPE_GROUP_BILL_FROM || viewType == TYPE_GROUP_BILL_TO ? new GroupBillCardViewHolder(viewType == TYPE_GROUP_BILL_TO)
                : viewType == TYPE_TEXT_TOPIC ? new TopicTextMsgViewHolder()
                : viewType == TYPE_TEXT_MENTION ? new TopicTipsTextMsgViewHolder()
                : new TextMsgViewHolder();
        return new RowHolder(holder, holder.create(activity, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder row, int position) {
        final Message message = messages.get(position);
        Conversation conversation = message.conversation();
        // A message with no conversation binds with tag 0.
        row.holder.bindMessage(activity, conversation == null ? 0 : conversation.tag(), message, position);
        // The listener field is read at press time, so a listener set after binding still applies.
        // The press is always consumed, even when no listener is set.
        row.itemView.setOnLongClickListener(view -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(message, view);
            }
            return true;
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RowHolder row) {
        // The id is cleared before highlighting, so a later reattach of the same row does not
        // blink it again.
        if (highlightedId != 0 && row.holder.getMessageId() == highlightedId) {
            highlightedId = 0;
            row.holder.highlight();
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Blinks the message's row, once it shows. */
    public void highlightMessage(Message message) {
        // Found with indexOf, which compares by equals; a message not in the list leaves any
        // earlier pending highlight as it was.
        int position = messages.indexOf(message);
        if (position >= 0) {
            highlightedId = message.messageId();
            notifyItemChanged(position);
        }
    }

    /** Binds every row again. */
    public void refresh() {
        // A full data-set change also makes getItemViewType run again for each row, so rows can
        // switch holder kinds.
        notifyDataSetChanged();
    }
}
