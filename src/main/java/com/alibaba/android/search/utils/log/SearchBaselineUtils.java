package com.alibaba.android.search.utils.log;

import com.alibaba.android.search.SearchGroupType;

import unnamed.MsgLog;

/** The debug build's timing marks of a search: the scene, and the marks along it, in the log. */
public final class SearchBaselineUtils {
    private static String scene;

    private SearchBaselineUtils() {
    }

    public static void begin(SearchGroupType groupType, boolean loadMore) {
        setScene(loadMore ? "search_more_" + groupType : "search_" + groupType);
    }

    public static void setScene(String name) {
        scene = name;
        MsgLog.log("baseline scene=%s at %d", name, System.currentTimeMillis());
    }

    public static void mark(String mark) {
        MsgLog.log("baseline scene=%s mark=%s at %d", scene, mark, System.currentTimeMillis());
    }

    /** Hears the marks of a search. */
    public interface Listener {
    }

    /** Ends the marks of the scene. */
    public static void flush() {
        MsgLog.log("baseline scene=%s end at %d", scene, System.currentTimeMillis());
        scene = null;
    }
}
