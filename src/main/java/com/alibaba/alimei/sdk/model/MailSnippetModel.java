package com.alibaba.alimei.sdk.model;

import java.io.Serializable;

/** A mail as a list row shows it. */
public class MailSnippetModel implements Serializable {
    public String serverId;
    public String subject;
    public boolean isRead;
    public int folderType;
    public String from;
}
