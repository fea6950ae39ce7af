/*
 * Reports alarms through the statistics artifact that Doraemon returns for "STATISTICS".
 * commitAlarm first calls registerAlarmMonitor, which registers the alarm_module/alarm_call point
 * with four dimensions and sets the static registered flag. It then commits one row whose
 * alarm_content is built by formatAlarmParams. When the artifact is missing or registration
 * throws, the flag stays false and the next commit retries registration. Separately, the shared
 * INSTANCE maps a MonitorEvent into an AlarmEvent2 and hands it to the AlarmUploader singleton.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * 报警上报
 */
public class AlarmReporter {

    /**
     * Becomes true only after register returns with a non-null artifact, and nothing resets it, so
     * later calls skip registration.
     */
    public static boolean registered = false;

    /**
     * Joins params as key,value pairs, each ending in a backtick, in map iteration order; for
     * {a=1, b=2} the result is "a,1`b,2`". A null event or null params yields an empty string.
     */
    public static String formatAlarmParams(AlarmEvent event) {
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        if (event != null && event.params != null) {
            Map<String, String> paramsMap = event.params;
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (entry != null) {
                    sb.append(entry.getKey()).append(",").append(entry.getValue()).append("`");
                }
            }
        }
        return sb.toString();
    }

    public static void registerAlarmMonitor() {
        if (registered) {
            return;
        }
        try {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics != null) {
                DimensionSet dimensionSet = DimensionSet.create()
                        .addDimension("alarm_module")
                        .addDimension("alarm_subtype")
                        .addDimension("alarm_level")
                        .addDimension("alarm_content");
                statistics.register("alarm_module", "alarm_call", dimensionSet, MeasureSet.create(), true);
                registered = true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void commitAlarm(AlarmEvent event, int level) {
        if (event == null) {
            return;
        }
        // Registration is attempted before every commit until it succeeds; the commit below still
        // runs if it failed.
        registerAlarmMonitor();

        try {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics != null) {
                DimensionValueSet dimensionSet = DimensionValueSet.create();
                dimensionSet.setValue("alarm_module", event.module);
                // Subtype and level are stored as their decimal string form.
                dimensionSet.setValue("alarm_subtype", event.subtype + "");
                dimensionSet.setValue("alarm_level", level + "");
                dimensionSet.setValue("alarm_content", formatAlarmParams(event));
                statistics.commit("alarm_module", "alarm_call", dimensionSet, MeasureValueSet.create());
            }
        } catch (Throwable throwable) {
            // Any failure here, including a failed cast of the artifact, is only printed; callers
            // never see it.
            throwable.printStackTrace();
        }
    }

    private static final AlarmReporter INSTANCE = new AlarmReporter();

    public static AlarmReporter getInstance() {
        return INSTANCE;
    }

    /** Sends a monitor event to the monitoring as an alarm of its monitor id, code and description. */
    public void report(MonitorEvent event) {
        AlarmEvent2 alarm = new AlarmEvent2();
        alarm.module = event.appMonitorId;
        alarm.code = event.bizCode;
        alarm.message = event.eventDesc;
        alarm.args = event.appMonitorArg;
        AlarmUploader.getInstance().upload(alarm);
    }
}
