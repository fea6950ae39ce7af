package com.alibaba.android.search.utils.log;

import unnamed.Tracker;

/** Sends the search's events with one parameter. */
public final class SearchEventLogger {
    private SearchEventLogger() {
    }

    public static void commitEvent(String event, String name, String value) {
        Tracker.track(event + ":" + name + "=" + value);
    }
}
