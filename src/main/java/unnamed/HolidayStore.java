package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The holidays that the calendar's views mark, by date ("yyyy-MM-dd"). */
public final class HolidayStore {
    private static final HolidayStore INSTANCE = new HolidayStore();
    private volatile Map<String, HolidayArrangement> arrangements = Collections.emptyMap();

    private HolidayStore() {
    }

    public static HolidayStore getInstance() {
        return INSTANCE;
    }

    /** A null map leaves no holidays. */
    public void setArrangements(Map<String, HolidayArrangement> map) {
        arrangements = map == null ? Collections.<String, HolidayArrangement>emptyMap() : new HashMap<>(map);
    }

    public HolidayArrangement get(String date) {
        return arrangements.get(date);
    }
}
