package com.alibaba.alimei.idl.model;

/** The kind of a mailbox of the app's own mail service, as the server names it. */
public enum CMailDingtalkMailTypeEnum {
}
