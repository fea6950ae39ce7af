package com.alibaba.dingtalk.cmailbase.mail.model;

/** What a mail sent from a chat carries back to it: the chat and the chat message of the mail. */
public class CMailExtData {
    public String conversationId;
    public long imMessageId;
}
