package com.alibaba.dingtalk.flashminutes.idl.model;

/** A link of a minutes record: its doc or an attached document. */
public class MinutesLinkModel implements java.io.Serializable {
    public String type;
    public String linkId;
    public String url;
    public String docType;
    public String ownerNick;
    public String owner;
    public String ownerAvatar;
    public String title;
    public String iconUrl;
    /** The nicks of those who shared a "shareDoc" link. */
    public java.util.List<String> shareUsers;
}
