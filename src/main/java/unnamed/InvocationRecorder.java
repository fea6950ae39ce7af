/*
 * A singleton that adds one ApiCallRecord for each Invocation passed to record, stamped with the
 * current wall-clock time and with its result left out. Nothing here removes entries.
 */
package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records each intercepted call as an ApiCallRecord, its result left out.
 */
public class InvocationRecorder {
    private static final InvocationRecorder INSTANCE = new InvocationRecorder();
    /**
     * CopyOnWriteArrayList lets record run on any thread while callers iterate the live list from
     * getRecords without ConcurrentModificationException.
     */
    private final List<ApiCallRecord> records = new CopyOnWriteArrayList<>();

    public static InvocationRecorder getInstance() {
        return INSTANCE;
    }

    public void record(Invocation invocation) {
        // The false flag and the default ResultOptions are set the same way for every record.
        records.add(new ApiCallRecord(invocation, System.currentTimeMillis(), new ApiMonitorConfig.ResultOptions(), false));
    }

    public List<ApiCallRecord> getRecords() {
        return records;
    }
}
