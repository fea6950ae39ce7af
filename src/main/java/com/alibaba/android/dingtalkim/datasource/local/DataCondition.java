package com.alibaba.android.dingtalkim.datasource.local;

/** How the conditions of a query are joined. */
public enum DataCondition {
    AND(" AND "), OR(" OR ");

    private final String name;

    DataCondition(String name) {
        this.name = name;
    }

    /** The joining word, with its spaces. */
    public String getName() {
        return name;
    }
}
