/*
 * Keeps one shared instance that maps each URL to a creation time in a concurrent map. Setting a
 * time replaces the URL's earlier one, and clearing removes it.
 */
package com.alibaba.lightapp.runtime.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The light-app runtime's performance marks: when each page's container was created, by URL. */
public final class RuntimePerformanceMagician {
    private static final RuntimePerformanceMagician INSTANCE = new RuntimePerformanceMagician();
    private final Map<String, Long> createTimes = new ConcurrentHashMap<>();

    private RuntimePerformanceMagician() {
    }

    public static RuntimePerformanceMagician getInstance() {
        return INSTANCE;
    }

    public void setRuntimeOnCreateTime(String url, long time) {
        // A null URL is ignored, because ConcurrentHashMap rejects null keys.
        if (url != null) {
            createTimes.put(url, time);
        }
    }

    public void clearRuntimeOnCreateTime(String url) {
        if (url != null) {
            createTimes.remove(url);
        }
    }
}
