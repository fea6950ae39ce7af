package com.alibaba.alimei.idl.model;

/** The kind of mailbox a bind request carries. */
public enum BindEmailType {
    ALI_MAIL,
    THIRD_PARTY_MAIL
}
