package com.alibaba.android.dingtalkim.imtools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The chat's message list, oldest message on top. */
public class ChatMsgListView extends RecyclerView {
    public ChatMsgListView(Context context) {
        this(context, null);
    }

    public ChatMsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
