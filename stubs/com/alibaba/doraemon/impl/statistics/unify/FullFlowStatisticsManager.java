// Stand-in for the base framework's full-flow statistics (the maker's outside code): each flow's
// record by name and key, whose extra fields the caller fills; nothing is uploaded.
package com.alibaba.doraemon.impl.statistics.unify;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FullFlowStatisticsManager {
    private static final FullFlowStatisticsManager INSTANCE = new FullFlowStatisticsManager();
    private final Map<String, FlowStatistics> flows = new ConcurrentHashMap<>();

    public static FullFlowStatisticsManager getInstance() {
        return INSTANCE;
    }

    /** The record of the named flow for the key (made on first use). */
    public FlowStatistics getStatistics(String flow, String key) {
        return flows.computeIfAbsent(flow + "/" + key, k -> new FlowStatistics());
    }

    /** One flow's record. */
    public static class FlowStatistics {
        private final UnifyStatisticsModel model = new UnifyStatisticsModel();

        public UnifyStatisticsModel getFullFlowUnifyStatisticsModel() {
            return model;
        }
    }

    /** The fields of a flow's record. */
    public static class UnifyStatisticsModel {
        public Map<String, String> extra;
    }
}
