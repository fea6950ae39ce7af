/*
 * Declares the callback for one message-menu action, taking the Android context, the chat, the
 * message, a via value, the menu context and the clicked item.
 */
package com.alibaba.android.dingtalkim.menu;

import android.content.Context;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import unnamed.ChatMenuContext;
import unnamed.PicMenuItem;

/** Handles one item of a message's menu. */
public interface ChatMenuHandler {
    void handle(Context context, Conversation conversation, Message message, long via, ChatMenuContext menuContext,
                PicMenuItem clickedItem);
}
