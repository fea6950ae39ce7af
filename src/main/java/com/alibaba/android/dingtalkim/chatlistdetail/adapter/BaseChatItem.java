package com.alibaba.android.dingtalkim.chatlistdetail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkim.chatlistdetail.viewmodel.ChatDetailModel;
import com.alibaba.wukong.im.Message;

/** A row of a merged chat record's message list: it makes its view from its layout and binds its message to it. */
public abstract class BaseChatItem {
    public final Activity hostActivity;
    public View itemView;
    public ChatDetailModel messageItem;

    public BaseChatItem(Activity activity) {
        hostActivity = activity;
    }

    /** Makes the row's view in the parent. */
    public View createView(ViewGroup parent) {
        itemView = LayoutInflater.from(hostActivity).inflate(getLayoutId(), parent, false);
        return itemView;
    }

    /** Shows the message of the record in the row. */
    public void bind(ChatDetailModel item, boolean isReusable) {
        messageItem = item;
        bindView(itemView, isReusable);
    }

    public Message getMessage() {
        return messageItem == null ? null : messageItem.message;
    }

    public abstract int getLayoutId();

    public abstract void bindView(View view, boolean isReusable);
}
