package com.alibaba.android.dingtalkbase.filescan;

import com.alibaba.android.dingtalkbase.filescan.match.INameMatcher;

/**
 * A folder rule of the file scan: its id, the node and config it comes from, the name matcher,
 * and the result code it gives.
 */
public interface IPathConfig {
    String getConfig();

    int getId();

    INameMatcher getMatcher();

    String getNode();

    int getRet();

    boolean isMatch(String name);
}
