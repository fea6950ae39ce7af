package com.alibaba.android.dingtalkim.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.List;

/** The rows of the chat's message list: one row a message, the text of its content. */
public class ChatItemAdapter extends RecyclerView.Adapter<ChatItemAdapter.MessageHolder> {
    /** Whether the screen that shows the list is stopped. */
    public interface ActivityStatus {
        boolean isStop();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        MessageHolder(TextView view) {
            super(view);
            textView = view;
        }
    }

    private final List<Message> messages;

    public ChatItemAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 12, 24, 12);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MessageContent content = messages.get(position).messageContent();
        holder.textView.setText(content instanceof MessageContent.TextContent
                ? ((MessageContent.TextContent) content).text() : String.valueOf(content));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Binds every row again. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
