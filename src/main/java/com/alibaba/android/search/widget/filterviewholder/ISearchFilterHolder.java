package com.alibaba.android.search.widget.filterviewholder;

import android.view.View;

/** The filter bar of a search page: its view, its keyword, and whether its conditions call for a search. */
public interface ISearchFilterHolder {
    View getFilterView();

    void setKeyword(String keyword);

    /** Closes an open filter panel; true when there was one. */
    boolean onBackPressed();

    /** Whether a filter is set, so that a search runs even without a keyword. */
    boolean needSearch();

    void reset();
}
