package com.alibaba.alimei.sdk.db.mail.entry;

/** A local change of a mail (read, starred, moved, ...) waiting to be sent to the server. */
public class MessageSync {
    public long id;
    public String serverId;
    public int syncType;
    public String value;
}
