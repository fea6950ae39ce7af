package com.alibaba.android.search.fragment;

import unnamed.SearchLayouts;

/** The global search's homepage, shown while there is nothing to search: what the search finds. */
public class SearchHomepageFragment extends BaseSearchHomepageFragment {
    @Override
    public int getLayoutId() {
        return SearchLayouts.fragment_search_homepage;
    }
}
