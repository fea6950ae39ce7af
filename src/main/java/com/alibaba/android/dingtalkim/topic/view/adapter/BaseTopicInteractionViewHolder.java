/*
 * Base holder for the reaction strip's cells. bindMessage records the message and makes the
 * adapter the cell's click listener. Subclasses then draw one emotion in bindEmotions and attach
 * that listener to their own views.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.wukong.im.Message;

/** A cell of the topic reaction strip; a tap goes to the adapter with the cell's position. */
public abstract class BaseTopicInteractionViewHolder extends RecyclerView.ViewHolder {
    public final Activity activity;
    public final int viewType;
    public Message message;
    public View.OnClickListener clickListener;

    public BaseTopicInteractionViewHolder(Activity activity, View view, int viewType) {
        super(view);
        this.activity = activity;
        this.viewType = viewType;
    }

    /**
     * The base keeps only the message and the adapter; subclasses decide what to do with the
     * position.
     */
    public void bindMessage(Message message, TopicInteractionAdapter adapter, int position) {
        this.message = message;
        // The adapter itself handles taps, so every cell of the strip reports to the same
        // listener.
        this.clickListener = adapter;
    }

    public abstract void bindEmotions(TopicSampleEmotionsObject emotion);
}
