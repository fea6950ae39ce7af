package com.alibaba.android.dingtalk.userbase.idl;

/** How a mail domain is reached: through Ali mail, or as a third-party (IMAP/SMTP) mailbox. */
public enum EmailAccessTypeEnum {
    ALIMAIL,
    THIRD_PARTY
}
