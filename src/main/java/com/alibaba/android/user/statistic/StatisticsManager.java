/*
 * Times named steps of a keyed flow: beginSub stamps the start under "key/sub", and the matching
 * endSub removes that stamp and logs the elapsed milliseconds with "ok" or the error code through
 * Log2.
 */
package com.alibaba.android.user.statistic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Log2;

/** Times the sign-in flows and their steps. */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private final Map<String, Long> begun = new ConcurrentHashMap<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void beginSub(String key, String sub) {
        begun.put(key + "/" + sub, System.currentTimeMillis());
    }

    public void endSub(String key, String sub) {
        endSub(key, sub, null);
    }

    public void endSub(String key, String sub, String errorCode) {
        // An endSub with no stamp, or a second one for the same pair, finds nothing here and logs
        // -1 as the duration.
        Long start = begun.remove(key + "/" + sub);
        Log2.info("statistic", key, sub, errorCode == null ? "ok" : errorCode, start == null ? -1 : System.currentTimeMillis() - start);
    }

    public void commitFailed(String key, String status) {
        Log2.info("statistic", key, status);
    }
}
