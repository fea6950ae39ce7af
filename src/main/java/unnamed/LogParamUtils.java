/*
 * Builds string maps for the search's click logs. buildParams pairs up alternating names and
 * values, and buildSectionParams picks the requested section and query values. getSectionCode
 * turns a group type into a lowercase code. Values pass through String.valueOf, so a null value is
 * stored as the text "null".
 */
package unnamed;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.presenter.BaseSearchContract;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameters of the search's click logs. */
public final class LogParamUtils {
    private LogParamUtils() {
    }

    /** Pairs of name and value. */
    public static Map<String, String> buildParams(Object... pairs) {
        Map<String, String> params = new HashMap<>();
        // The bound i + 1 < length drops a trailing name that has no value, so five arguments give
        // two entries. A repeated name keeps its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
        }
        return params;
    }

    /** The named ones of the section's and the query's values: sect, tab, uuid, e (entry), t (time). */
    public static Map<String, String> buildSectionParams(SectionLogInfo info, BaseSearchContract.Presenter presenter, String[] names) {
        Map<String, String> params = new HashMap<>();
        for (String name : names) {
            // Unknown names are skipped, and uuid and e are left out when the presenter or its
            // query log is null. The map can therefore hold fewer entries than names.
            switch (name) {
                case "sect":
                    params.put(name, String.valueOf(info.getSectionIndex()));
                    break;
                case "tab":
                    params.put(name, String.valueOf(info.getTabIndex()));
                    break;
                case "uuid":
                    if (presenter != null && presenter.getQueryLog() != null) {
                        params.put(name, presenter.getQueryLog().getUUID());
                    }
                    break;
                case "e":
                    if (presenter != null && presenter.getQueryLog() != null) {
                        params.put(name, String.valueOf(presenter.getQueryLog().getEntry()));
                    }
                    break;
                case "t":
                    params.put(name, String.valueOf(System.currentTimeMillis()));
                    break;
                default:
                    break;
            }
        }
        return params;
    }

    public static String getSectionCode(SearchGroupType groupType) {
        // Locale.ROOT keeps the lowercasing the same in every device locale. A null group type
        // gives the empty string.
        return groupType == null ? "" : groupType.name().toLowerCase(java.util.Locale.ROOT);
    }
}
