package owt.base.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import owt.base.utils.LogData;
import owt.base.utils.SdkStats;

/** One tracked item of the conference client: a named event with its attributes and the report level it belongs to. */
public class LogItem {
    public final String name;
    public final JSONObject attrs = new JSONObject();
    public final long time = System.currentTimeMillis();
    /** The lowest stats level at which the item goes into a report. */
    public long level = 1L;

    public LogItem(String name) {
        this.name = name;
    }

    public LogItem put(String key, Object value) {
        try {
            attrs.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // a key is never null here
        }
        return this;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", time);
            json.put("attrs", attrs);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    /** Adds the item to the report when the level asks for it. */
    public void buildReport(SdkStats stats, long statsLevel) {
        if (statsLevel >= level) {
            stats.getLogs().add(new LogData(toJsonString()));
        }
    }
}
