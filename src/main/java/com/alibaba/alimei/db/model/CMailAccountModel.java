package com.alibaba.alimei.db.model;

/**
 * A mail account of the user, as the app server lists it: an Ali mailbox or a third-party one,
 * and whether it signs in with the app's token (one-click) and may sign in again unattended.
 */
public class CMailAccountModel {
    public String accountName;
    public boolean aliMail;
    public boolean oneClickLogin;
    public boolean autoLogin;

    public boolean isOneClickLogin() {
        return oneClickLogin;
    }

    public boolean canAutoLogin() {
        return autoLogin;
    }

    @Override
    public String toString() {
        return "CMailAccountModel{" + accountName + ", ali=" + aliMail + "}";
    }
}
