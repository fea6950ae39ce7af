package com.alibaba.alimei.mail.utils;

import java.util.regex.Pattern;

/** Checks the form of a mail address: a local part, an at sign and a dotted domain. */
public final class EmailValidator {
    private static final Pattern ADDRESS = Pattern.compile(
            "^[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
                    + "@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)+$");

    private EmailValidator() {
    }

    public static boolean isValidEmail(String address) {
        return address != null && ADDRESS.matcher(address).matches();
    }

    /** Whether the mailbox is signed in on the device. */
    public static boolean isLoggedIn(String accountName) {
        return unnamed.CMailAccountService.isLoggedIn(accountName);
    }

    /** The domain of an address: what follows its last at sign. */
    public static String getDomain(String address) {
        if (address == null) {
            return null;
        }
        int at = address.lastIndexOf('@');
        return at < 0 ? address : address.substring(at + 1);
    }

    /** Whether the account is one of the mailboxes signed in on the device. */
    public static boolean isValidAccount(String accountName) {
        return isLoggedIn(accountName);
    }

    /** Every address of the mail: sender, recipients and copies. */
    public static java.util.List<String> getAllAddresses(com.alibaba.alimei.sdk.model.MailDetailModel mail) {
        java.util.List<String> addresses = new java.util.ArrayList<>();
        if (mail.from != null) {
            addresses.add(mail.from);
        }
        addresses.addAll(mail.to);
        addresses.addAll(mail.cc);
        return addresses;
    }

    /** The part of an address before its last at sign, or null for no address. */
    public static String getMailDisplayName(String address) {
        if (address == null) {
            return null;
        }
        int at = address.lastIndexOf('@');
        return at < 0 ? address : address.substring(0, at);
    }

    /** Whether the mailbox can remind its mail's recipients in chat: the app's own mail service can, another provider's cannot. */
    public static boolean isNotifyEnabled(String accountName) {
        return unnamed.CMailAccountService.isLoggedIn(accountName) && !unnamed.AccountChecker.isExternalAccount(accountName);
    }

    /** The addresses the mailbox may send as (itself and its aliases), from its mail server. */
    public static void queryAliases(String accountName, boolean force,
            final com.alibaba.alimei.framework.SDKListener<java.util.List<String>> listener) {
        unnamed.ServiceLocator.get(com.alibaba.alimei.idl.service.MailServerIService.class).queryAliases(accountName,
                new com.selrovel.idl.client.RequestHandler<java.util.List<String>>() {
                    @Override
                    public void onSuccess(java.util.List<String> result) {
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(com.alibaba.alimei.framework.exception.AlimeiSdkException.buildSdkException(
                                new com.alibaba.alimei.framework.SDKError(code, reason)));
                    }
                });
    }
}
