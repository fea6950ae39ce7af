// Stand-in for the base framework's app monitor (the maker's outside code): no upload; the
// registered points and the values committed to them are kept in memory.
package com.alibaba.doraemon.statistics;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Statistics {
    private final Map<String, DimensionSet> points = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> commits = new ConcurrentHashMap<>();

    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures, boolean common) {
        points.put(module + "/" + point, dimensions);
    }

    /** Keeps the dimension values committed to a registered point; others are dropped. */
    public void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
        if (points.containsKey(module + "/" + point)) {
            commits.computeIfAbsent(module + "/" + point, key -> new CopyOnWriteArrayList<>()).add(dimensions.getMap());
        }
    }

    /** The dimension values committed to the point, oldest first. */
    public List<Map<String, String>> getCommits(String module, String point) {
        List<Map<String, String>> list = commits.get(module + "/" + point);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures) {
        register(module, point, dimensions, measures, false);
    }

    private final Map<String, List<String>> rates = new ConcurrentHashMap<>();

    /** Counts a success of the point's rate ("ok"). */
    public void commitRateSuccess(String module, String point) {
        rates.computeIfAbsent(module + "/" + point, key -> new CopyOnWriteArrayList<>()).add("ok");
    }

    /** Counts a failure of the point's rate, with its error code. */
    public void commitRateFail(String module, String point, String errorCode, String errorMsg) {
        rates.computeIfAbsent(module + "/" + point, key -> new CopyOnWriteArrayList<>()).add("fail " + errorCode);
    }

    private final Map<String, Double> counts = new ConcurrentHashMap<>();

    /** Adds the value to the count of the module's event (kept by "module/event"). */
    public void commitCountEvent(String module, String event, String page, double value) {
        counts.merge(module + "/" + event, value, Double::sum);
    }

    private final Map<String, Long> durations = new ConcurrentHashMap<>();

    /** Starts timing an event that may span app restarts (its start is kept by name). */
    public void startOffLineDurationStatistics(String event) {
        durations.put(event, System.currentTimeMillis());
    }

    /** Starts timing the module's event, under the measure's name. */
    public void startDurationStatistics(String module, String event, String measure) {
        durations.put(module + "/" + event + "/" + measure, System.currentTimeMillis());
    }

    /** Counts a fault of that code. */
    public void commitFaultEvent(int code) {
        commitCountEvent("fault", String.valueOf(code), null, 1.0);
    }
}
