/*
 * Writes each tracked step's outcome as an info log headed "statistic" through one shared
 * instance: a success gives its key, and a failure gives its key, code and reason.
 */
package com.alibaba.android.user.statistic;

import unnamed.Log2;

/** Records the outcome of the user module's tracked steps. */
public final class StatisticReporter {
    private static final StatisticReporter INSTANCE = new StatisticReporter();

    private StatisticReporter() {
    }

    public static StatisticReporter getInstance() {
        return INSTANCE;
    }

    public void commitSuccess(String key) {
        Log2.info("statistic", key, "success");
    }

    public void commitFailed(String key, String code, String reason) {
        Log2.info("statistic", key, "failed", code, reason);
    }
}
