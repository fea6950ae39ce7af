/*
 * Times tracked actions by id: genStatisticId builds an id, begin stamps its start, and either
 * commit removes the stamp and logs the outcome and elapsed milliseconds through Log2.
 */
package com.alibaba.android.user.statistic;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Log2;

/** Times the user module's tracked actions: each begun action ends in one success or failure. */
public final class UserStatistics {
    private static final UserStatistics INSTANCE = new UserStatistics();
    private final Map<String, Long> begun = new ConcurrentHashMap<>();

    private UserStatistics() {
    }

    public static UserStatistics getInstance() {
        return INSTANCE;
    }

    public String genStatisticId(String module, String point) {
        // For example, module "user" and point "login" give "user.login." followed by a random
        // UUID, so each call yields a fresh id.
        return module + "." + point + "." + UUID.randomUUID();
    }

    public void begin(String id) {
        begun.put(id, System.currentTimeMillis());
    }

    public void commitSuccess(String id) {
        Log2.info("statistic", id, "success", elapsed(id));
    }

    public void commitFailed(String id, String code, String reason) {
        Log2.info("statistic", id, "failed", code, reason, elapsed(id));
    }

    private long elapsed(String id) {
        // Removing the stamp makes timing one-shot: a commit with no begin, or a second commit,
        // reports -1.
        Long start = begun.remove(id);
        return start == null ? -1 : System.currentTimeMillis() - start;
    }
}
