package com.alibaba.android.calendar.base.model.enumeration;

/** Which events of a repeating series an action applies to: this one, this and the following, all. */
public enum EnumCalendarScope {
    ONE("one"),
    TAIL("tail"),
    ALL("all");

    private final String value;

    EnumCalendarScope(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
