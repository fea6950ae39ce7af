package com.alibaba.android.dingtalkim.chatlistdetail.viewmodel;

import com.alibaba.wukong.im.Message;

import java.util.ArrayList;

/** A message of a merged (forwarded) chat record, with the ids of the forwards it came through, outermost first. */
public class ChatDetailModel {
    public Message message;
    public ArrayList<String> messageChain = new ArrayList<>();

    public ChatDetailModel() {
    }

    public ChatDetailModel(Message message) {
        this.message = message;
    }
}
