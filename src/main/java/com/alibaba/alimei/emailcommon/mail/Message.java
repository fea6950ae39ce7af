package com.alibaba.alimei.emailcommon.mail;

/** A mail message of a mail store, known by its store id. */
public class Message {
    private final String id;

    public Message(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
