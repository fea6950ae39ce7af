/*
 * Sends search clicks as a "search_click" custom event, with the fields of the click log model as
 * its string arguments.
 */
package com.alibaba.android.search.utils.log;

import com.alibaba.android.search.model.SearchClickLogModel;

import unnamed.CallbackWrapper;

/** Sends the search's click logs. */
public final class SearchStatisticUtils {
    private SearchStatisticUtils() {
    }

    public static void sendClickLog(SearchClickLogModel log) {
        // A new map is built for each call, holding six keys taken from the model's getters.
        java.util.Map<String, String> args = new java.util.HashMap<>();
        args.put("type", log.getType());
        args.put("tab", log.getTab());
        args.put("entry", log.getEntry());
        args.put("position_code", log.getPositionCode());
        args.put("position_value", log.getPositionValue());
        args.put("position_type", log.getPositionType());
        CallbackWrapper.getInstance().customEvent("search_click", args);
    }

    /**
     * Normal clicks and feedback clicks are sent the same way, through sendClickLog.
     */
    public static void commitClick(SearchClickLogModel log) {
        sendClickLog(log);
    }

    public static void commitFeedbackClick(SearchClickLogModel log) {
        sendClickLog(log);
    }
}
