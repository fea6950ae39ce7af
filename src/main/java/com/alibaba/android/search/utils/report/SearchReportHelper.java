package com.alibaba.android.search.utils.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The experience reports of the running queries, by query id. */
public final class SearchReportHelper {
    private static final Map<String, SearchExperienceReport> REPORTS = new ConcurrentHashMap<>();

    private SearchReportHelper() {
    }

    /** The report of that query, or null when none was started for it. */
    public static SearchExperienceReport getReport(String uuid) {
        return uuid == null ? null : REPORTS.get(uuid);
    }

    public static SearchExperienceReport startReport(String uuid) {
        return REPORTS.computeIfAbsent(uuid, key -> new SearchExperienceReport());
    }
}
