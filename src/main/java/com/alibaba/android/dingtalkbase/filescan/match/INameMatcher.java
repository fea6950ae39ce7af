package com.alibaba.android.dingtalkbase.filescan.match;

/**
 * Matches file names.
 */
public interface INameMatcher {
    boolean matches(String name);
}
