package com.alibaba.android.search.presenter;

import com.alibaba.android.search.SearchGroupType;

/** The tabs of the search page. */
public interface TabContract {
    interface Presenter {
        SearchGroupType getCurrentSelectedTab();

        void switchTab(SearchGroupType groupType);
    }
}
