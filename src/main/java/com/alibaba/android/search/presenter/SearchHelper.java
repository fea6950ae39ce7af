package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Starts the message search: its presenter joins the page's view through setPresenter. */
public final class SearchHelper {
    private SearchHelper() {
    }

    public static void startSearch(DingtalkBaseActivity activity, MsgSearchContract.View view, boolean mergeOnly) {
        new MsgSearchPresenter(view, mergeOnly);
    }
}
