package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** A message that the server's message search found: its id, text and time. */
public class MessageObject implements Serializable {
    public long messageId;
    public String content;
    public long createdAt;
}
