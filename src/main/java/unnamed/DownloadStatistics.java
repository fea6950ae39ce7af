/*
 * Collects one download's statistics in public fields that the caller fills, then turns them into
 * a flat string map for reporting. startStatistics must run first: it stamps the start time that
 * build subtracts to get the cost. A record built without it has a cost measured from the epoch.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The statistics of one space download: channel, sizes, local hit, downgrade and outcome. */
public class DownloadStatistics {
    public String type;
    public String version;
    public long startTime;
    public String channelType;
    public String bucket;
    public String mime;
    public long totalSize;
    public long transferSize;
    /**
     * localHit and degraded default to "0", so a record carries a value for them even if the
     * caller never sets them.
     */
    public String localHit = "0";
    public String degraded = "0";
    public String errorCode;
    public String statusCode;

    public void startStatistics(String type, String version) {
        this.type = type;
        this.version = version;
        this.startTime = System.currentTimeMillis();
    }

    private Map<String, String> build(boolean success) {
        // A LinkedHashMap keeps keys in insertion order, so every record lists its fields the same
        // way. Fields still null, such as mime, go in as null values.
        Map<String, String> record = new LinkedHashMap<>();
        record.put("type", type);
        record.put("success", success ? "1" : "0");
        record.put("channel", channelType);
        record.put("mime", mime);
        record.put("total", String.valueOf(totalSize));
        record.put("transfer", String.valueOf(transferSize));
        record.put("localHit", localHit);
        record.put("degraded", degraded);
        record.put("errorCode", errorCode);
        record.put("statusCode", statusCode);
        // Cost is the milliseconds from startStatistics to this build. For example, a start at
        // 1000 and a build at 1350 give "350".
        record.put("cost", String.valueOf(System.currentTimeMillis() - startTime));
        return record;
    }

    public Map<String, String> buildSuccess() {
        return build(true);
    }

    /** A failure record with the step's error code and the server's status code. */
    public Map<String, String> buildError(String errorCode, String statusCode) {
        // The codes are stored in the fields before the record is built, so build reads them like
        // any other field.
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        return build(false);
    }
}
