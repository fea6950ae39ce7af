package com.alibaba.alimei.emailcommon;

/** A mail account's settings on the device, by its address. */
public class Account {
    public final String mailAddress;

    public Account(String mailAddress) {
        this.mailAddress = mailAddress;
    }
}
