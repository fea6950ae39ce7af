/*
 * Sends search events to Tracker as "event:" followed by the formatted text, and gives group type
 * names in lowercase.
 */
package com.alibaba.android.search.utils.log;

import com.alibaba.android.search.SearchGroupType;

import unnamed.Tracker;

/** Sends the search's named events. */
public final class SearchLogHelper {
    private SearchLogHelper() {
    }

    public static void commitEvent(String event, String format, Object... args) {
        Tracker.track(event + ":" + String.format(format, args));
    }

    /**
     * Returns "" for a null type; otherwise the enum name in lowercase, with MY_GROUP becoming
     * "my_group".
     */
    public static String getTypeName(SearchGroupType groupType) {
        return groupType == null ? "" : groupType.name().toLowerCase(java.util.Locale.ROOT);
    }
}
