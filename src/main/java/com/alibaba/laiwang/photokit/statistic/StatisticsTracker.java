package com.alibaba.laiwang.photokit.statistic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Logger2;

/**
 * The photo kit's flow statistics: an id per run of a named flow, begun, given measures and
 * committed; committed runs are kept in memory (their name, time taken and measures) and logged.
 */
public final class StatisticsTracker {
    private static final StatisticsTracker INSTANCE = new StatisticsTracker();

    private final AtomicLong sequence = new AtomicLong();
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, Double>> measures = new ConcurrentHashMap<>();
    private final List<String> committed = new CopyOnWriteArrayList<>();

    private StatisticsTracker() {
    }

    public static StatisticsTracker getInstance() {
        return INSTANCE;
    }

    /** A new id for one run of the flow, e.g. "load_image#3". */
    public String genStatisticId(String name) {
        return name + "#" + sequence.incrementAndGet();
    }

    public void begin(String id) {
        startTimes.put(id, System.currentTimeMillis());
        measures.remove(id);
    }

    public void setMeasure(String id, int key, double value) {
        measures.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** Ends the run; a run not begun is not committed. */
    public void commitSuccess(String id) {
        Long start = startTimes.remove(id);
        if (start == null) {
            return;
        }
        Map<Integer, Double> values = measures.remove(id);
        String record = id.substring(0, id.lastIndexOf('#')) + " " + (System.currentTimeMillis() - start) + "ms "
                + (values == null ? new HashMap<Integer, Double>() : values);
        committed.add(record);
        Logger2.log("PhotoKitStatistics", record);
    }

    /** The committed runs, oldest first. */
    public List<String> getCommitted() {
        return committed;
    }
}
