package com.alibaba.dingtalk.flashminutes.idl.model;

/** A document attached to a minutes record. */
public class AttachmentModel implements java.io.Serializable {
    public String id;
    public String resourceBody;
    public Long resourceType;
    public String creatorNick;
    public String creator;
    public String creatorAvatar;
    public String title;
}
