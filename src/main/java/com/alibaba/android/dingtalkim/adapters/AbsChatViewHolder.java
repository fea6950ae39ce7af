package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeObject;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.Pair2;

/**
 * The row of one message in the chat's list. A holder makes its row's view (its layout, or
 * createView), which carries the holder as its tag, and binds the message to it. A row can blink
 * (highlight), mark a keyword in its text, and mark the ranges that a reply quotes.
 */
public abstract class AbsChatViewHolder {
    /** The activity whose rows are being made: a holder belongs to it from its construction. */
    static Activity creatingActivity;

    public Activity hostActivity = creatingActivity;
    public Message currentMessage;
    /** Rows drawn closer together (a dense list). */
    public boolean compactMode;
    /** What a long press on a row's content does (the chat's message menu): the row that holds the content takes it. */
    public static View.OnLongClickListener longClickListener = view -> {
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (((View) parent).getTag() instanceof AbsChatViewHolder) {
                return ((View) parent).performLongClick();
            }
        }
        return false;
    };
    public boolean highlighted;
    private View itemLayout;
    private long tag;
    private int displayMode;

    /** Makes the row's view for the activity and binds the holder to it. */
    public final View create(Activity activity, ViewGroup parent) {
        hostActivity = activity;
        View view = getLayoutId() != 0 ? LayoutInflater.from(activity).inflate(getLayoutId(), parent, false)
                : createView(activity);
        view.setTag(this);
        itemLayout = view;
        initView(activity, view);
        return view;
    }

    /** The row's layout; 0 for a row that createView makes. */
    public int getLayoutId() {
        return 0;
    }

    public int getSecondaryLayoutId() {
        return 0;
    }

    public View createView(Context context) {
        return new View(context);
    }

    /** Finds the row's views. */
    public abstract void initView(Activity activity, View view);

    /** Shows the message (at the position); tag is the conversation's tag. */
    public void bindMessage(Activity activity, long tag, Message message, int position) {
        hostActivity = activity;
        currentMessage = message;
        highlighted = false;
        itemLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    /** Shows or hides the time above the row. */
    public void updateTimeTip(int position, boolean showTime, long time) {
        itemLayout.setContentDescription(showTime ? String.valueOf(time) : null);
    }

    public void applyTheme(@NonNull ChatThemeObject theme) {
    }

    public String getAccessibilityText() {
        return getContentDescription();
    }

    public String getContentDescription() {
        return null;
    }

    public String getString(int resId) {
        return hostActivity.getString(resId);
    }

    public static String getViewText(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }

    /** The text view in which a keyword or quote is marked; null for rows without text. */
    public TextView getHighlightTextView() {
        return null;
    }

    public long getMessageId() {
        return currentMessage == null ? 0 : currentMessage.messageId();
    }

    /** Blinks the row: its background turns the highlight colour. */
    public void highlight() {
        highlighted = true;
        itemLayout.setBackgroundColor(Color.YELLOW);
    }

    /** Marks each place where the keyword stands in the row's text. */
    public void setHighlightText(String keyword) {
        TextView text = getHighlightTextView();
        List<Pair2<Integer, Integer>> ranges = new ArrayList<>();
        if (text != null && keyword != null && !keyword.isEmpty()) {
            String shown = getViewText(text);
            for (int i = shown.indexOf(keyword); i >= 0; i = shown.indexOf(keyword, i + keyword.length())) {
                ranges.add(new Pair2<>(i, i + keyword.length()));
            }
        }
        markRanges(ranges);
    }

    /** Marks the ranges of the text that a reply quotes. */
    public void showReplyPreview(List<Pair2<Integer, Integer>> ranges) {
        if (ranges != null) {
            markRanges(ranges);
        }
    }

    private void markRanges(List<Pair2<Integer, Integer>> ranges) {
        TextView view = getHighlightTextView();
        if (view == null) {
            return;
        }
        SpannableString text = new SpannableString(view.getText());
        for (Pair2<Integer, Integer> range : ranges) {
            if (range.first >= 0 && range.second <= text.length() && range.first < range.second) {
                text.setSpan(new BackgroundColorSpan(Color.CYAN), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(text);
    }

    /** Hears what a row asks of its chat: the start of an online edit of the row's file (with its scene id). */
    public interface OnItemListener {
        void onOnlineEdit(Message message, String sceneId);
    }

    /** The seconds left before a read secret message burns; 0 while none runs. */
    public long countDownLeft;

    /** Starts the row's burn countdown (a secret chat's read message), of the given seconds. */
    public void startCountDown(long seconds) {
        countDownLeft = seconds;
    }
}
