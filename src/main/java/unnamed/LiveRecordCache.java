/*
 * Keeps fetched pages of live records in one shared instance, keyed by list type and page index,
 * so a page read again needs no new fetch.
 */
package unnamed;

import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pages of live records already fetched, by list type and page index. */
public final class LiveRecordCache {
    private static final LiveRecordCache INSTANCE = new LiveRecordCache();
    private final Map<String, ListLiveRecordsRspObject> pages = new ConcurrentHashMap<>();

    private LiveRecordCache() {
    }

    public static LiveRecordCache getInstance() {
        return INSTANCE;
    }

    public ListLiveRecordsRspObject get(int type, int pageIndex) {
        // Type 2, page 3 gives the key "2:3"; null means that page was never stored or was
        // cleared.
        return pages.get(type + ":" + pageIndex);
    }

    public void put(int type, int pageIndex, ListLiveRecordsRspObject page) {
        // ConcurrentHashMap rejects null values, so a null page is skipped.
        if (page != null) {
            pages.put(type + ":" + pageIndex, page);
        }
    }

    public void clear() {
        pages.clear();
    }
}
