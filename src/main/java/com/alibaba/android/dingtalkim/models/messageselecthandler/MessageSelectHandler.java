package com.alibaba.android.dingtalkim.models.messageselecthandler;

import android.app.Activity;

import com.alibaba.android.dingtalkim.models.MessagesSelectManager;

/** An action of the multi-select bottom menu, run on the messages picked in the manager. */
public abstract class MessageSelectHandler {
    protected final Activity activity;
    protected final MessagesSelectManager manager;

    public MessageSelectHandler(Activity activity, MessagesSelectManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    /** The word on the action's button. */
    public abstract CharSequence getTitle();

    public abstract void handle();
}
