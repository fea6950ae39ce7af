package unnamed;

import com.alibaba.android.search.model.SearchItemLogModel;

import java.util.HashMap;
import java.util.Map;

/** The search page's statistics: events go to the app's tracker (CallbackWrapper). */
public final class SearchTracker {
    private static final SearchTracker INSTANCE = new SearchTracker();

    private SearchTracker() {
    }

    public static SearchTracker getInstance() {
        return INSTANCE;
    }

    public void customEvent(String eventName, Map<String, ?> args) {
        CallbackWrapper.getInstance().customEvent(eventName, MapUtils.toStringMap(args));
    }

    /** A click that the card names itself (its trace and arguments). */
    public void click(String clickTrace, Map<String, ?> args) {
        Map<String, String> params = MapUtils.toStringMap(args);
        params.put("trace", clickTrace);
        CallbackWrapper.getInstance().customEvent("search_click", params);
    }

    /** A click on a search result. */
    public void searchResultClick(String subEventId, SearchItemLogModel itemLogModel) {
        Map<String, String> params = new HashMap<>();
        params.put("subEventId", String.valueOf(subEventId));
        params.put("item", String.valueOf(itemLogModel));
        CallbackWrapper.getInstance().customEvent("search_result_click", params);
    }
}
