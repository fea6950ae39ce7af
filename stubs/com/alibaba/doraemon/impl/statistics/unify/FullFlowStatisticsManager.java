// Stand-in for the base framework's full-flow statistics (the maker's outside code): per flow and
// id, the steps begun and the error that ended it, kept in memory; no upload.
package com.alibaba.doraemon.impl.statistics.unify;

import com.alibaba.doraemon.impl.statistics.unify.model.UnifyStatisticsModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FullFlowStatisticsManager {
    private static final FullFlowStatisticsManager INSTANCE = new FullFlowStatisticsManager();
    private final Map<String, FlowStatistics> flows = new ConcurrentHashMap<>();

    /** One flow's record. */
    public static final class FlowStatistics {
        public final List<String> steps = new CopyOnWriteArrayList<>();
        public volatile String errorCode;
        private final UnifyStatisticsModel model = new UnifyStatisticsModel();

        public void startStep(String step) {
            steps.add(step);
        }

        public void error(String code, String message) {
            errorCode = code;
        }

        public UnifyStatisticsModel getFullFlowUnifyStatisticsModel() {
            return model;
        }
    }

    public static FullFlowStatisticsManager getInstance() {
        return INSTANCE;
    }

    public FlowStatistics getStatistics(String flow, String id) {
        return flows.computeIfAbsent(flow + "/" + id, key -> new FlowStatistics());
    }
}
