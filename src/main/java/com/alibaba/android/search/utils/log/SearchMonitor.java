/*
 * Records count events of 1 under the "search" module, with any parameters appended to the point
 * as a query after "?".
 */
package com.alibaba.android.search.utils.log;

import unnamed.CallbackWrapper;

/** Counts the search's events in the app monitor. */
public final class SearchMonitor {
    private SearchMonitor() {
    }

    public static void count(String point) {
        CallbackWrapper.getStatistics().commitCountEvent("search", point, 1.0);
    }

    public static void countWithParam(String point, String name, Object value) {
        // For example, countWithParam("open", "tab", 2) counts the point "open?tab=2".
        CallbackWrapper.getStatistics().commitCountEvent("search", point + "?" + name + "=" + value, 1.0);
    }

    public static void countWithFormat(String point, String format, Object... args) {
        CallbackWrapper.getStatistics().commitCountEvent("search", point + "?" + String.format(format, args), 1.0);
    }

    public static String getGroupTypeName(com.alibaba.android.search.SearchGroupType groupType) {
        return groupType == null ? "" : groupType.name().toLowerCase(java.util.Locale.ROOT);
    }
}
