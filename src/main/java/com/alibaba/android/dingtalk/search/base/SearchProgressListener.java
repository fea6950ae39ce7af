package com.alibaba.android.dingtalk.search.base;

import java.util.List;

/** Hears that a search page's search is done: the total, and the ids of the matches when it has them. */
public interface SearchProgressListener {
    void onSearchComplete(int totalCount, List<Long> matchList);
}
