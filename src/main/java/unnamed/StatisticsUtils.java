/*
 * Writes statistics events to the log through ImLogger2 as "stat " lines, with the dimension and
 * measure maps when they are given.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/** Commits the app's statistics events to the log. */
public final class StatisticsUtils {
    private StatisticsUtils() {
    }

    public static void commitEvent(String event) {
        ImLogger2.log("stat ", event);
    }

    /**
     * Both sets must be non-null, since getMap is called on each.
     */
    public static void commitEventWithValues(String event, DimensionValueSet dimensions, MeasureValueSet measures) {
        ImLogger2.log("stat ", event, " ", dimensions.getMap(), " ", measures.getMap());
    }
}
