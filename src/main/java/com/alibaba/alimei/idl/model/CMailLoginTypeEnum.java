package com.alibaba.alimei.idl.model;

/** How a mail account signs in. */
public enum CMailLoginTypeEnum {
    THIRD_PARTY_MAIL_LOGIN
}
