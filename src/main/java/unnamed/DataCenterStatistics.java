/*
 * A process-wide singleton keeps counters keyed by name, and each counter only grows. begin stores
 * an operation's start time from elapsedRealtime. finish takes that start time out, adds the item
 * count to the counter of the same name and logs the duration. The record, batch, failure, pull
 * and sync methods each add to a fixed or derived counter name through add. recordCount is a
 * separate volatile value that is replaced, not summed. For example, begin("save") at 1000 ms and
 * then finish("save", 3) at 1250 ms adds 3 to "save" and logs "save 3 in 250 ms".
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** The card data center's statistics: store operations timed by name, counts and failures, kept in memory and logged. */
public final class DataCenterStatistics {
    private static final DataCenterStatistics INSTANCE = new DataCenterStatistics();
    /**
     * A second begin under the same name before its finish overwrites the first start time, so
     * overlapping runs of one name are timed from the latest begin.
     */
    private final Map<String, Long> started = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> counters = new ConcurrentHashMap<>();
    private volatile int recordCount;

    private DataCenterStatistics() {
    }

    public static DataCenterStatistics getInstance() {
        return INSTANCE;
    }

    /** An operation of that name begins. */
    public void begin(String operation) {
        started.put(operation, SystemClock.elapsedRealtime());
    }

    /** The operation ended, having handled count items. */
    public void finish(String operation, int count) {
        // Removing the start time means each begin is timed once. A finish without a matching
        // begin still adds its count but logs no duration.
        Long begin = started.remove(operation);
        add(operation, count);
        Log.d("DataCenterStatistics", operation + " " + count + (begin == null ? "" : " in " + (SystemClock.elapsedRealtime() - begin) + " ms"));
    }

    public void record(String event) {
        add(event, 1);
    }

    public void recordBatchSize(int size) {
        add("batch_size", size);
    }

    public void reportFailure(String code, int count) {
        add("failure_" + code, count);
    }

    public void setRecordCount(int count) {
        recordCount = count;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void trackPullCount(int pages) {
        add("pull_pages", pages);
    }

    public void trackSyncedCards(Collection<?> cards) {
        add("synced_cards", cards == null ? 0 : cards.size());
    }

    /** The total counted under the name. */
    public long count(String name) {
        AtomicLong counter = counters.get(name);
        return counter == null ? 0 : counter.get();
    }

    private void add(String name, long value) {
        // computeIfAbsent on the ConcurrentHashMap creates each counter once, and addAndGet adds
        // atomically, so concurrent adds to one name lose nothing.
        counters.computeIfAbsent(name, key -> new AtomicLong()).addAndGet(value);
    }
}
