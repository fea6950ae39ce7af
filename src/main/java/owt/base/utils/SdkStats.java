package owt.base.utils;

import java.util.List;

/** The RTC engine's stats of one stream: its log lines. */
public class SdkStats {
    private final List<LogData> logs;

    public SdkStats(List<LogData> logs) {
        this.logs = logs;
    }

    public List<LogData> getLogs() {
        return logs;
    }
}
