package unnamed;

import java.util.Map;

/** A monitoring event of a business: its code, monitor id, arguments and description. */
public class MonitorEvent {
    public int bizCode;
    public String appMonitorId;
    public Map<String, String> appMonitorArg;
    public String eventDesc;
}
