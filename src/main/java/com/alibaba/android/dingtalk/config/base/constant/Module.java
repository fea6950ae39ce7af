package com.alibaba.android.dingtalk.config.base.constant;

import java.util.Locale;

/** The app's modules, by which logs and the remote configuration's values are grouped. */
public enum Module {
    CONTACT,
    DOC,
    GENERAL,
    IM,
    DING,
    HYBRID;

    /** The module's name in the remote configuration, in lower case. */
    public String getValue() {
        return name().toLowerCase(Locale.ROOT);
    }
}
