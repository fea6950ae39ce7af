package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource;

import java.util.Map;

/** An item of a store: found by its id, ordered by its version, matched by field values. */
public interface Matchable {
    long getId();

    long getVersion();

    /** Whether each field named has the value given. */
    boolean match(Map<String, String> fields);
}
