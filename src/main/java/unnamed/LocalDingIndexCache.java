/*
 * Keeps each org's latest score in memory together with the time it arrived. A score counts as
 * expired once more than a day has passed since updateOrgScore stored it.
 */
package unnamed;

import com.alibaba.android.user.cache.DingIndexCache;
import com.alibaba.android.user.model.DingIndexData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The orgs' scores held on the device; a score is fresh for a day after it came. */
public class LocalDingIndexCache implements DingIndexCache {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    static final long FRESH_MILLIS = 24L * 60 * 60 * 1000;
    private final Map<Long, DingIndexData> scores = new ConcurrentHashMap<>();
    /**
     * Keyed by the score object itself, so expiry is found through that object's equality.
     */
    private final Map<DingIndexData, Long> received = new ConcurrentHashMap<>();

    @Override
    public void updateOrgScore(List<DingIndexData> update) {
        long now = System.currentTimeMillis();
        for (DingIndexData score : update) {
            // Null entries are skipped; a later score for the same org replaces the earlier one.
            if (score != null) {
                scores.put(score.getOrgId(), score);
                received.put(score, now);
            }
        }
    }

    @Override
    public DingIndexData getOrgScore(long orgId) {
        return scores.get(orgId);
    }

    @Override
    public boolean isScoreExpired(DingIndexData score) {
        Long at = received.get(score);
        // A score that was never stored counts as expired; at exactly one day it is still fresh,
        // because the test is strictly greater.
        return at == null || System.currentTimeMillis() - at > FRESH_MILLIS;
    }
}
