package com.alibaba.android.search.utils.report;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchPageReportItem;
import unnamed.SearchReportItem;

/** What one query gave the user: the results of each section and the pages scrolled through. */
public class SearchExperienceReport {
    public final List<SearchReportItem> results = new ArrayList<>();
    public final List<SearchPageReportItem> pages = new ArrayList<>();

    public void addResult(SearchReportItem item) {
        results.add(item);
    }

    public void addPage(SearchPageReportItem item) {
        pages.add(item);
    }
}
