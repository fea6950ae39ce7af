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
    }

    @Override
    public int getLayoutId() {
        return R.layout.chatting_item_user_msg;
    }

    /** The layout of the message's content. */
    public abstract int getContentLayoutId();

    @Override
    public void initView(Activity activity, View view) {
        context = activity;
        this.activity = activity;
        convertView = view;
        rootView = view;
        nameView = view.findViewById(R.id.chatting_user_name);
        ViewGroup container = view.findViewById(R.id.chatting_user_content);
        contentView = LayoutInflater.from(activity).inflate(getContentLayoutId(), container, false);
        container.addView(contentView);
        int side = isMine ? Gravity.END : Gravity.START;
        ((LinearLayout) view).setGravity(side);
        onViewInflated(activity, view);
        bindViews(activity, view);
    }

    /** Finds the content's views. */
    public abstract void bindViews(Activity activity, View rootView);

    @Override
    public void bindMessage(Activity activity, long tag, Message message, int position) {
        super.bindMessage(activity, tag, message, position);
        context = activity;
        this.activity = activity;
        chatItem = message;
        this.message = message;
        nameView.setText(getSenderDescription());
        updateBubbleLayout();
        bindMessage(activity, message, position);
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
}
