package com.alibaba.alimei.sdk.displayer;

import unnamed.CMailAccountManager;

/** The mail SDK's view of one mailbox's account data, which the compose page reloads on open. */
public class Displayer {
    private final String accountName;

    public Displayer(String accountName) {
        this.accountName = accountName;
    }

    /** Loads the mailbox's account again from the server. */
    public void forceReload() {
        CMailAccountManager.getInstance().executeLoad(accountName, null);
    }
}
