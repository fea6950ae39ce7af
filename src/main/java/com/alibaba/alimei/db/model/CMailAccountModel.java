package com.alibaba.alimei.db.model;

/** A mail account of the user, as the app server lists it. */
public class CMailAccountModel {
    public String accountName;
}
