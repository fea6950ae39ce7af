/*
 * Turns a monitor point into one custom tracking event named "module.point", with the dimensions
 * and the measures merged into a single string map.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;

/** Commits a monitor point (module, point, its dimensions and measures) as a tracking event. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
        Map<String, String> args = new HashMap<>(dimensions.getMap());
        for (Map.Entry<String, Double> measure : measures.getMap().entrySet()) {
            // Measures go into the same map as the dimensions, so a measure whose key matches a
            // dimension replaces it. A value of 3.0 is sent as "3.0".
            args.put(measure.getKey(), String.valueOf(measure.getValue()));
        }
        CallbackWrapper.getInstance().customEvent(module + "." + point, args);
    }
}
