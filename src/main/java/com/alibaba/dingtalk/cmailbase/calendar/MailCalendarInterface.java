package com.alibaba.dingtalk.cmailbase.calendar;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.ServiceManager;

/** The mail calendar's accounts, as the rest of the app sees them; the app's start registers the implementation. */
public abstract class MailCalendarInterface {

    /** Hears the mail accounts sign in, out and switch. */
    public interface AccountListener {
        void onCurrentAccountChanged(String accountEmail);

        void onAccountLogout(String accountName);

        void onAccountLogin(String accountName);
    }

    public static MailCalendarInterface getInstance() {
        return ServiceManager.getInstance().getService(MailCalendarInterface.class);
    }

    public abstract void addAccountListener(AccountListener listener);

    public abstract void removeAccountListener(AccountListener listener);

    /** The mail address of the current account, or null when none is signed in. */
    public abstract String getCurrentAccountName();

    /** Whether every mail account of the user is signed in. */
    public abstract void checkAllAccountLogin(ApiEventListener<Boolean> listener);
}
