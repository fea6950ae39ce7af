package unnamed;

import com.alibaba.android.search.model.SearchQueryLogModel;

/** Sends a finished query's log (this build keeps the record in the log). */
public final class SearchLogReporter {
    private SearchLogReporter() {
    }

    public static void report(SearchQueryLogModel log) {
        Tracker.track("search_query:" + log.getUUID() + " server=" + log.getServerCount() + " ms=" + log.getTotalDuration());
    }
}
