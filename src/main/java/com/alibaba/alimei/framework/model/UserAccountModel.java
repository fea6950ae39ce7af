package com.alibaba.alimei.framework.model;

/** A mail account signed in to the mail SDK. */
public class UserAccountModel {
    public final String accountName;

    public UserAccountModel(String accountName) {
        this.accountName = accountName;
    }
}
