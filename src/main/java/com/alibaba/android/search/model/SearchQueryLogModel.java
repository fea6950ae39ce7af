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

    private long queryTime;
    private int serverCount;
    private long totalDuration;
    private final java.util.List<String> contents = new java.util.ArrayList<>();

    public long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    /** Counts the results of a kind that a page of the query gave, with the server's log. */
    public void addContent(int type, int count, String logMap) {
        contents.add(type + ":" + count + (logMap == null ? "" : ":" + logMap));
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    /** Starts the log afresh for the next query. */
    public void clear() {
        queryTime = 0;
        serverCount = 0;
        totalDuration = 0;
        contents.clear();
    }
}
