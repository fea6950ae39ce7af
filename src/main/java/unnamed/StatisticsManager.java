package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the cloud space's statistics records; no upload, they are kept in memory and logged. */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private final List<Map<String, String>> records = new CopyOnWriteArrayList<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void commit(Map<String, String> record) {
        records.add(record);
        CSpaceLogger.info("[Statistics] %s", record);
    }

    public List<Map<String, String>> getRecords() {
        return records;
    }
}
