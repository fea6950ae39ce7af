package com.alibaba.android.search.old;

/** Where a search was entered from, as the older search pages log it. */
public enum OldSearchLogConsts$SearchEntryCode {
    HP(1),
    HP_MORE_PUBLIC_GROUP(2);

    private final int value;

    OldSearchLogConsts$SearchEntryCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
