package com.alibaba.alimei.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A mail as the mail server holds it: its ids, subject and addresses. */
public class MailDetailModel implements Serializable {
    public String serverId;
    public String messageId;
    public String subject;
    public String from;
    public List<String> to = new ArrayList<>();
    public List<String> cc = new ArrayList<>();
    /** The conversation's mail address that the mail went to, once known. */
    public String chatMailReceiver;
    /** The body's text. */
    public String body;
    /** The files attached. */
    public List<AttachmentModel> attachments = new ArrayList<>();
    /** When a timed mail is to go out (ms), or 0 to send at once. */
    public long sendTime;
}
