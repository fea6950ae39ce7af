package com.alibaba.android.dingtalkim.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.List;

/** The rows of the chat's message list: one row a message, the text of its content. */
public class ChatItemAdapter extends RecyclerView.Adapter<AbsChatViewHolder> {
    /** Whether the screen that shows the list is stopped. */
    public interface ActivityStatus {
        boolean isStop();
    }

    /** Hears a long press on a message's row. */
    public interface OnItemLongClickListener {
        void onItemLongClick(Message message, android.view.View row);
    }

    private final List<Message> messages;
    private OnItemLongClickListener longClickListener;

    public ChatItemAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public AbsChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 12, 24, 12);
        return new AbsChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsChatViewHolder holder, int position) {
        final Message message = messages.get(position);
        holder.message = message;
        holder.highlighted = false;
        holder.itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        MessageContent content = message.messageContent();
        holder.itemView.setOnLongClickListener(row -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(message, row);
            }
            return true;
        });
        holder.textView.setText(content instanceof MessageContent.TextContent
                ? ((MessageContent.TextContent) content).text()
                : content instanceof MessageContent.CustomMessageContent
                ? ((MessageContent.CustomMessageContent) content).extension() : String.valueOf(content));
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
        int position = messages.indexOf(message);
        if (position >= 0) {
            highlightedId = message.messageId();
            notifyItemChanged(position);
        }
    }

    private long highlightedId;

    @Override
    public void onViewAttachedToWindow(@NonNull AbsChatViewHolder holder) {
        if (highlightedId != 0 && holder.getMessageId() == highlightedId) {
            highlightedId = 0;
            holder.highlight();
        }
    }

    /** Binds every row again. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
