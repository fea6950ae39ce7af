package com.alibaba.android.search.old;

/** The kind of results a query log counts, as the older search pages log it. */
public enum OldSearchLogConsts$SearchTypeCode {
    PUBLIC_GROUP(7);

    private final int value;

    OldSearchLogConsts$SearchTypeCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
