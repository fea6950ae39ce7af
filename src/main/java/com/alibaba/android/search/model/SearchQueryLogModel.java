package com.alibaba.android.search.model;

import java.io.Serializable;
import java.util.UUID;

/** The log of one query: its keyword, entry, source and tab, under an id of its own. */
public class SearchQueryLogModel implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String keyword;
    private final int entry;
    private final int source;
    private final int tab;

    public SearchQueryLogModel(String keyword, int entry, int source) {
        this(keyword, entry, source, -1);
    }

    public SearchQueryLogModel(String keyword, int entry, int source, int tab) {
        this.keyword = keyword;
        this.entry = entry;
        this.source = source;
        this.tab = tab;
    }

    public String getUUID() {
        return uuid;
    }

    public int getEntry() {
        return entry;
    }
}
