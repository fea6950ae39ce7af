/*
 * A reaction chip holder. bindMessage tags the chip's text view with its position, and
 * bindEmotions attaches the adapter's click listener and writes the emotion name and count. A null
 * emotion shows an ellipsis.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.wukong.im.Message;

import unnamed.CardViewIds;

/** A reaction chip: the emotion and its count; with no emotion, the "more" slot. */
public class TopicEmotionViewHolder extends BaseTopicInteractionViewHolder {
    public final TextView emotionText;

    public TopicEmotionViewHolder(Activity activity, View view, int viewType) {
        super(activity, view, viewType);
        // The layout constructor looks up the text view by id inside the inflated view.
        this.emotionText = (TextView) view.findViewById(CardViewIds.tv);
    }

    /**
     * The chip constructor uses the given TextView itself as the text view.
     */
    public TopicEmotionViewHolder(Activity activity, TextView view, int viewType, boolean isChip) {
        super(activity, view, viewType);
        this.emotionText = view;
    }

    @Override
    public void bindMessage(Message message, TopicInteractionAdapter adapter, int position) {
        super.bindMessage(message, adapter, position);
        // The position is stored as the view's tag so the shared click listener can tell which
        // chip was tapped.
        emotionText.setTag(Integer.valueOf(position));
    }

    @Override
    public void bindEmotions(TopicSampleEmotionsObject emotion) {
        // The listener was set in bindMessage; if bindEmotions runs first, the chip gets a null
        // listener and taps do nothing.
        emotionText.setOnClickListener(clickListener);
        // For example, name "like" with count 3 shows "like 3", and a null emotion shows "…".
        emotionText.setText(emotion == null ? "…" : emotion.emotionName + " " + emotion.count);
    }
}
