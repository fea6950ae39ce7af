package com.alibaba.dingtalk.cmailbase.mail;

import unnamed.ServiceManager;

/** The mail module's interface to the rest of the app; the app's start registers its implementation. */
public abstract class MailInterface {

    public static MailInterface getInstance() {
        return ServiceManager.getInstance().getService(MailInterface.class);
    }

    /** Whether the address has the form of a mail address. */
    public abstract boolean isValidMailAddress(String address);

    /** The org mail address of the user changed to this one. */
    public abstract void onOrgMailChanged(String orgMail);
}
