package com.alibaba.alimei.mail.account;

import java.util.List;

import unnamed.CMailAccountService;

/** The mailboxes signed in on the device, as the mail screens list them. */
public final class MultiMailManager {
    private static final MultiMailManager INSTANCE = new MultiMailManager();

    private MultiMailManager() {
    }

    public static MultiMailManager getInstance() {
        return INSTANCE;
    }

    public List<String> getAccountNames() {
        return CMailAccountService.getLoggedInAccounts();
    }
}
