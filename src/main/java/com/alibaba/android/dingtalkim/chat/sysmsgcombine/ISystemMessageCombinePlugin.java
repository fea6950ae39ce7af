package com.alibaba.android.dingtalkim.chat.sysmsgcombine;

import android.text.SpannableString;

import com.alibaba.wukong.im.Message;

import java.util.List;

/** Folds runs of like system messages into one line of the chat. */
public interface ISystemMessageCombinePlugin {
    boolean canCombine(Message nextMessage, Message sourceMessage);

    boolean canMsgCombine(Message message);

    SpannableString getDisplayString(List<Message> messages);

    String getTag();
}
