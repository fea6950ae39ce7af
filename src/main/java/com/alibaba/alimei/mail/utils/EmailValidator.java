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
}
