package com.alibaba.android.search.old;

/** Where the results of a query come from, as the older search pages log it. */
public enum OldSearchLogConsts$SearchSource {
    SOURCE_LOCAL(0),
    SOURCE_SERVER(1);

    private final int value;

    OldSearchLogConsts$SearchSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
