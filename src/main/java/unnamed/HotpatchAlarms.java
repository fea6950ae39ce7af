/*
 * Logs hotpatch alarms and, outside debug running mode, turns each one into a MonitorEvent and
 * sends it through the AlarmReporter singleton.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报热补丁相关的监控
 */
public class HotpatchAlarms {

    public static void reportAlarm(String tag, String code, String reason) {
        // If any argument is null or empty, the alarm is dropped silently, without even a log
        // line.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(code) || TextUtils.isEmpty(reason)) {
            return;
        }

        HotpatchLogger.log("alarm code=" + code + ", reason=" + reason + ", desc=" + tag);

        // In debug mode the alarm is only logged, never reported.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            return;
        }

        MonitorEvent event = buildAlarmEvent(tag, code, reason);
        AlarmReporter.getInstance().report(event);
    }

    /**
     * Packs the code and reason into the argument map under "code" and "error". The tag becomes
     * the event description, with monitor id "hotpatch" and bizCode 7000.
     */
    public static MonitorEvent buildAlarmEvent(String tag, String code,
                                       String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("error", reason);

        MonitorEvent event = new MonitorEvent();
        event.bizCode = 7000;
        event.appMonitorId = "hotpatch";
        event.appMonitorArg = map;
        event.eventDesc = tag;
        return event;
    }
}
