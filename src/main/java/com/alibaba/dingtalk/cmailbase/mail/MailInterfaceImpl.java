package com.alibaba.dingtalk.cmailbase.mail;

import com.alibaba.alimei.mail.utils.EmailValidator;

/** The mail module's implementation of MailInterface. */
public class MailInterfaceImpl extends MailInterface {
    private String orgMail;

    @Override
    public boolean isValidMailAddress(String address) {
        return EmailValidator.isValidEmail(address);
    }

    @Override
    public void onOrgMailChanged(String orgMail) {
        this.orgMail = orgMail;
    }
}
