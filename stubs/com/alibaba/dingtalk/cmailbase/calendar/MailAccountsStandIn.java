// Stand-in for the mail SDK's account sign-in (a sign-in service, not rebuilt): keeps the signed-in
// mail accounts in memory; signIn and signOut are what the mail sign-in page would do.
package com.alibaba.dingtalk.cmailbase.calendar;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MailAccountsStandIn extends MailCalendarInterface {
    private final List<AccountListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String currentAccount;

    @Override
    public void addAccountListener(AccountListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeAccountListener(AccountListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String getCurrentAccountName() {
        return currentAccount;
    }

    @Override
    public void checkAllAccountLogin(ApiEventListener<Boolean> listener) {
        listener.onDataReceived(currentAccount != null);
    }

    /** An account signed in and became the current one. */
    public void signIn(String accountName) {
        currentAccount = accountName;
        for (AccountListener listener : listeners) {
            listener.onAccountLogin(accountName);
            listener.onCurrentAccountChanged(accountName);
        }
    }

    public void signOut() {
        String account = currentAccount;
        currentAccount = null;
        for (AccountListener listener : listeners) {
            listener.onAccountLogout(account);
        }
    }
}
