package com.alibaba.alimei.idl.model;

/** The brand a mailbox of the app's own mail service shows, as the server names it. */
public enum CMailDingtalkBrandEnum {
}
