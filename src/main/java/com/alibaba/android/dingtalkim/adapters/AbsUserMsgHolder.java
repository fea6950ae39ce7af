package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;

/**
 * The row of a user's message: the sender's name over the message's content (the layout that the
 * holder names), on the right for one's own messages (isMine) and on the left for others'.
 */
public abstract class AbsUserMsgHolder extends AbsChatViewHolder {
    /** Whether the message's bubble shows around its content. */
    public static class BubbleStyle {
        public boolean bubbleVisible = true;

        public boolean isBubbleVisible() {
            return bubbleVisible;
        }
    }

    public final boolean isMine;
    public final BubbleStyle bubbleStyle = new BubbleStyle();
    public Activity context;
    /** The whole row. */
    public View convertView;
    /** The message's content in the row. */
    public View contentView;
    /** The list that shows the row when it is a list view; null for the chat's recycler list. */
    public View listView;
    /** The message that the row shows. */
    public Message chatItem;
    private TextView nameView;

    public AbsUserMsgHolder(boolean isMine) {
        this.isMine = isMine;
        this.isSelf = isMine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chatting_item_user_msg;
    }

    /** The layout of the message's content. */
    public int getContentLayoutId() {
        return getCardLayoutId() != 0 ? getCardLayoutId() : getItemLayoutRes();
    }

    @Override
    public void initView(Activity activity, View view) {
        context = activity;
        this.activity = activity;
        convertView = view;
        rootView = view;
        itemView = view;
        cardStyle = getLayoutStyle();
        nameView = view.findViewById(R.id.chatting_user_name);
        ViewGroup container = view.findViewById(R.id.chatting_user_content);
        contentView = LayoutInflater.from(activity).inflate(getContentLayoutId(), container, false);
        container.addView(contentView);
        cardView = contentView;
        inflatedView = contentView;
        int side = isMine ? Gravity.END : Gravity.START;
        ((LinearLayout) view).setGravity(side);
        onViewInflated(activity, view);
        bindViews(activity, view);
        initViews(activity, view);
        initContentViews(activity, view);
    }

    /** Finds the content's views. */
    public void bindViews(Activity activity, View rootView) {
    }

    @Override
    public void bindMessage(Activity activity, long tag, Message message, int position) {
        super.bindMessage(activity, tag, message, position);
        context = activity;
        this.activity = activity;
        chatItem = message;
        this.message = message;
        conversation = message == null ? null : message.conversation();
        nameView.setText(getSenderDescription());
        updateBubbleLayout();
        updateLayout();
        orgId = com.alibaba.android.dingtalkim.imtools.ConversationUtils.getOrgId(conversation);
        cardPosition = position;
        bindMessage(activity, message, position);
        updateCardBackground();
        updateWatermark();
        if (cardFactory != null) {
            bindCardView(cardFactory, activity, message);
        }
    }

    /** Shows the message's content. */
    public abstract void bindMessage(Activity activity, Message message, int position);

    /** Lays the content in or out of its bubble (see bubbleStyle). */
    public void updateBubbleLayout() {
    }

    public Activity getActivity() {
        return context;
    }

    public int getDimen(int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public String getResString(int resId) {
        return context.getString(resId);
    }

    /** The sender's name as the contacts know it, or their uid. */
    public String getSenderDescription() {
        if (chatItem == null) {
            return "";
        }
        ContactInterface contacts = ContactInterface.getInterfaceImpl();
        UserProfileObject profile = contacts == null ? null : contacts.getUserProfile(chatItem.senderId());
        return profile == null ? String.valueOf(chatItem.senderId()) : contacts.getDisplayName(profile);
    }

    /** How a screen reader reads the row. */
    public String getConversationDescription() {
        return getSenderDescription();
    }

    public String getAccessibilityLabel() {
        return "";
    }

    /** Makes the view the row's content: what a screen reader reads and a long press opens the menu on. */
    public void bindStaticContentView(android.widget.ImageView view) {
        view.setContentDescription(getAccessibilityLabel());
        view.setLongClickable(true);
        view.setOnLongClickListener(longClickListener);
    }

    /** As bindStaticContentView, for a playing (animated) picture. */
    public void bindAnimatedContentView(android.widget.ImageView view) {
        bindStaticContentView(view);
    }

    /** The row (as rootView), the activity and the message as card holders read them. */
    public View rootView;
    public Activity activity;
    public Message message;

    /** The row's views are made; a holder finds its own views here. */
    public void onViewInflated(Activity activity, View rootView) {
    }

    /** How a row of the chat is laid out: as a topic's reply (a card, in a topic group) or plainly. */
    public static class LayoutStyle {
        public boolean topicStyle;

        public boolean isTopicStyle() {
            return topicStyle;
        }

        /** A topic's reply shows its card in a bubble. */
        public boolean isEnabled() {
            return topicStyle;
        }
    }

    /** The row's view (as the list's rows call it). */
    public View itemView;
    public final LayoutStyle layoutStyle = new LayoutStyle();
    /** The side of the row (ChatLayoutStyles), from getLayoutStyle. */
    public int cardStyle;
    public final SpaceCardBinder.BindOptions bindOptions = new SpaceCardBinder.BindOptions();
    /** The conversation of the message that the row shows. */
    public com.alibaba.wukong.im.Conversation conversation;
    /** The message of the last bind, as the row's listeners read it. */
    public Message boundMessage;
    /** The seconds a read secret message of the row lasts before it burns (0: the chat's own). */
    public long countDownTime;
    /** The same, as the row's picture hands it to a tap. */
    public long clickSource;
    /** What the row asks of its chat (online edits). */
    public AbsChatViewHolder.OnItemListener chatAdapter;
    /** The space between a card and the row's edge. */
    public int bubbleMargin = unnamed.DimenConst.horizontalMargin;

    /** The side of the row (ChatLayoutStyles). */
    public int getLayoutStyle() {
        return isMine ? unnamed.ChatLayoutStyles.toStyle() : unnamed.ChatLayoutStyles.fromStyle();
    }

    /** The layout of the row's content; 0 for none. */
    public int getItemLayoutRes() {
        return 0;
    }

    /** Clears the flags that do not hold for the holder's messages. */
    public void clearPendingFlag(@androidx.annotation.NonNull unnamed.MessageStatusFlags flags) {
    }

    /** Lays the row out again for its message (after the bubble). */
    public void updateLayout() {
    }

    /** The row's views are bound; a holder sets up the rest of its views here. */
    public void initViews(Activity activity, View baseView) {
    }

    /** What the conversation list shows for the message. */
    public String getSummaryText() {
        return getMessageTip();
    }

    public String getMessageTip() {
        return "";
    }

    public String getAccessibilityDescription() {
        return getAccessibilityText();
    }

    /** Shows or hides the line over a topic's reply. */
    public void refreshTopicDivider() {
    }

    /** Sets the width of the row's content. */
    public void adjustContainerWidth() {
    }

    /** The message is bound: the row's state follows it. */
    public void afterBindMessage(Message message) {
        bindMessageState(message);
    }

    /** Marks a message that is still being sent, or that failed, by the row's alpha. */
    public void bindMessageState(Message message) {
        if (itemView != null && message != null) {
            itemView.setAlpha(message.status() == Message.MessageStatus.SENT || !isMine ? 1f : 0.6f);
        }
    }

    /** Whether the signed-in user sent the message of the row. */
    public boolean isSelfMessage() {
        return chatItem != null && chatItem.senderId() == unnamed.AppContextHolder.getInstance().getUserContext().getCurrentUid();
    }

    public String getTextOf(TextView view) {
        return getViewText(view);
    }

    /** "name: " before what a screen reader reads of a message of another user; nothing for one's own. */
    public String getSenderPrefix() {
        return isSelfMessage() ? "" : getSenderDescription() + ": ";
    }

    public String getSenderName() {
        return getSenderDescription();
    }

    /** Starts the burn countdown of a read message (its seconds). */
    public void handleCountDown(long seconds) {
        if (seconds > 0) {
            startCountDown(seconds);
        }
    }

    public int getDimension(int dimenId) {
        return getDimen(dimenId);
    }

    /** Makes the picture the row's content (see bindStaticContentView). */
    public void setupContentView(com.alibaba.android.dingtalkbase.widgets.MakeupImageView view) {
        bindStaticContentView(view);
    }

    /** The message's card (the content's view), as the card rows call it. */
    public View cardView;

    /** The layout of the message's card; 0 for a row that names its content by getItemLayoutRes. */
    public int getCardLayoutId() {
        return 0;
    }

    /** The card's views are made: a card row finds its views in cardView here. */
    public void initContentViews(Activity activity, View view) {
    }

    /** The card's content view as it was inflated into the row. */
    public View inflatedView;
    /** The org of the message's conversation (0 for none). */
    public long orgId;
    /** Whether the row shows one's own message. */
    public boolean isSelf;
    /** The row's position in the list at its last bind. */
    public int cardPosition;
    /** The renderer that a card row draws its card with (bindCardView), when it has one. */
    public unnamed.CardRenderer cardFactory;
    /** The renderer that a card row's content holder draws with. */
    public unnamed.CardRenderer cardPayload = unnamed.CardRenderManager.instance.getRenderer();
    /** The card shown (as its renderer takes it), or null. */
    public Object cardInfo;

    /** The key of the row's card: its message. */
    public String getCardKey() {
        return "card_" + getMessageId();
    }

    public String getCardTag() {
        return "";
    }

    public String getCardName() {
        return "";
    }

    /** Shows or hides the water mark of the row's card. */
    public void updateWatermark() {
    }

    /** Sets the ground of the row's card. */
    public void updateCardBackground() {
    }

    /** The width of the row's content in pixels (-1: the row's own). */
    public int getContentWidth(Activity activity) {
        return -1;
    }

    /** How much taller the card's header is than its footer. */
    public int getCardHeightDiff() {
        return 0;
    }

    /** The layout a card row falls back to; 0 for none. */
    public int getFallbackLayoutResId() {
        return 0;
    }

    /** The mode the row's card renders in: 1 in a dense list, else 0. */
    public int getCardMode() {
        return compactMode ? 1 : 0;
    }

    /** Draws the row's card with the renderer (rows that have cardFactory). */
    public void bindCardView(@androidx.annotation.NonNull unnamed.CardRenderer renderer, Activity activity, Message message) {
    }
}
