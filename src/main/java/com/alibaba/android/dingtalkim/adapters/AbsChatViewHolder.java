package com.alibaba.android.dingtalkim.adapters;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wukong.im.Message;

import java.util.List;

import unnamed.Pair2;

/**
 * The row of one message in the chat's list. The row's view carries the holder as its tag. A row
 * can blink (highlight), mark a keyword in its text, and mark the ranges that a reply quotes.
 */
public class AbsChatViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public Message message;
    public boolean highlighted;

    public AbsChatViewHolder(TextView view) {
        super(view);
        textView = view;
        view.setTag(this);
    }

    public long getMessageId() {
        return message == null ? 0 : message.messageId();
    }

    /** Blinks the row: its background turns the highlight colour. */
    public void highlight() {
        highlighted = true;
        itemView.setBackgroundColor(Color.YELLOW);
    }

    /** Marks each place where the keyword stands in the row's text. */
    public void setHighlightText(String keyword) {
        markRanges(findAll(textView.getText().toString(), keyword));
    }

    /** Marks the ranges of the text that a reply quotes. */
    public void showReplyPreview(List<Pair2<Integer, Integer>> ranges) {
        if (ranges != null) {
            markRanges(ranges);
        }
    }

    private static java.util.List<Pair2<Integer, Integer>> findAll(String text, String keyword) {
        java.util.List<Pair2<Integer, Integer>> ranges = new java.util.ArrayList<>();
        if (keyword != null && !keyword.isEmpty()) {
            for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
                ranges.add(new Pair2<>(i, i + keyword.length()));
            }
        }
        return ranges;
    }

    private void markRanges(List<Pair2<Integer, Integer>> ranges) {
        SpannableString text = new SpannableString(textView.getText());
        for (Pair2<Integer, Integer> range : ranges) {
            if (range.first >= 0 && range.second <= text.length() && range.first < range.second) {
                text.setSpan(new BackgroundColorSpan(Color.CYAN), range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
    }
}
