package com.alibaba.android.dingtalkim.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * The row of a mini-app's markdown message: its card shows the markdown text; the card looks
 * pressed while it is touched. Subclasses name the card's layout and add their own binding.
 */
public abstract class MiniAppMarkdownViewHolder extends AbsUserMsgHolder {
    /** The card that holds the markdown text. */
    public View cardContainer;
    public TextView markdownView;

    public MiniAppMarkdownViewHolder(boolean isMine) {
        super(isMine);
    }

    /** The layout of the card. */
    public abstract int getCardLayoutId();

    public abstract void initViews(View view);

    public abstract void onBindMessage(Activity activity, Message message, int position);

    public abstract void setPressedBackground();

    public abstract void setNormalBackground();

    @Override
    public int getContentLayoutId() {
        return getCardLayoutId();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindViews(Activity activity, View rootView) {
        cardContainer = contentView;
        markdownView = contentView.findViewById(R.id.tv_markdown);
        setNormalBackground();
        cardContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setPressedBackground();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setNormalBackground();
            }
            return false;
        });
        initViews(rootView);
    }

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        MessageContent content = message.messageContent();
        markdownView.setText(content instanceof MessageContent.RobotMarkdownContent
                ? ((MessageContent.RobotMarkdownContent) content).markdown() : null);
        onBindMessage(activity, message, position);
    }
}
