package com.alibaba.android.dingtalkim.plugininterface;

import android.app.Activity;

import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;

import java.util.List;

/** A plugin of the chat's multi-select bottom menu: the actions it offers on the picked messages. */
public interface IMsgMoreMenuPlugin {
    List<MessageSelectHandler> getHandler(Activity activity, MessagesSelectManager manager);
}
