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

    /** The signed-in addresses; a new list that the caller may change. */
    public List<String> getLoginMails() {
        return getAccountNames();
    }

    /** The signed-in Ali mail (built-in) account, or null. */
    public String getBuiltinMailAccount() {
        for (String account : getAccountNames()) {
            if (!CMailAccountService.isThirdPartyAccount(account)) {
                return account;
            }
        }
        return null;
    }

    public boolean hasBuiltinMailAccount() {
        return getBuiltinMailAccount() != null;
    }

    /** The signed-in third-party (agent) mailboxes. */
    public List<String> getAgentMails() {
        List<String> agents = new java.util.ArrayList<>();
        for (String account : getAccountNames()) {
            if (CMailAccountService.isThirdPartyAccount(account)) {
                agents.add(account);
            }
        }
        return agents;
    }

    /** The first signed-in third-party mailbox, or null. */
    public String getAgentMailAccount() {
        List<String> agents = getAgentMails();
        return agents.isEmpty() ? null : agents.get(0);
    }

    public void queryLoginMode(com.alibaba.android.dingtalkbase.rpc.ApiEventListener<com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel> listener) {
        unnamed.ApiClient.getInstance().queryLoginMode(listener);
    }

    public void queryAdminOrgs(com.alibaba.android.dingtalkbase.rpc.ApiEventListener<List<com.alibaba.alimei.idl.model.MailAdminOrgModel>> listener) {
        unnamed.ApiClient.getInstance().listAdminOrgs(listener);
    }
}
