package com.alibaba.alimei.idl.model;

/** How a mail account was signed out. */
public enum CMailLogoutTypeEnum {
    NORMAL_LOGOUT
}
