package com.alibaba.android.dingtalk.config.base.constant;

/** The modules that the remote configuration keeps its values under. */
public enum Module {
    GENERAL("general"), IM("im"), CONTACT("contact");

    private final String value;

    Module(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
