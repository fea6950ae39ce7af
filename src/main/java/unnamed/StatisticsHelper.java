package unnamed;

import android.util.Log;

import com.alibaba.doraemon.impl.statistics.unify.model.UnifyStatisticsModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's flow statistics: each flow keeps its record and the start times of its steps; a commit
 * logs the flow's outcome with the record and forgets the flow.
 */
public class StatisticsHelper {
    private static final StatisticsHelper INSTANCE = new StatisticsHelper();
    private final Map<String, UnifyStatisticsModel> models = new ConcurrentHashMap<>();
    private final Map<String, Long> stepStarts = new ConcurrentHashMap<>();

    protected StatisticsHelper() {
    }

    public static StatisticsHelper getInstance() {
        return INSTANCE;
    }

    /** The record of a flow that is running, or null. */
    public UnifyStatisticsModel getUnifyStatisticsModel(String flow) {
        return models.get(flow);
    }

    public void startSubFlowStatistics(String flow, String step) {
        stepStarts.put(flow + "/" + step, android.os.SystemClock.elapsedRealtime());
    }

    public void endSubFlowStatistics(String flow, String step) {
        Long start = stepStarts.remove(flow + "/" + step);
        if (start != null) {
            Log.i("StatisticsHelper", flow + " step " + step + " took "
                    + (android.os.SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public void commitSuccess(String flow) {
        Log.i("StatisticsHelper", flow + " succeeded " + models.remove(flow));
    }

    public void commitFailed(String flow, String step, String code, String message) {
        Log.i("StatisticsHelper", flow + " failed at step " + step + ": " + code + " " + message + " "
                + models.remove(flow));
    }
}
