package com.alibaba.android.search.presenter;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Starts the rich-text message search of one conversation. The messages are searched where they
 * are kept, so it runs the message search over that conversation.
 */
public final class RichTextSearchHelper {
    private RichTextSearchHelper() {
    }

    public static void startRichTextSearch(Bundle args, DingtalkBaseActivity activity, MsgSearchContract.View view,
                                           boolean mergeOnly) {
        SearchHelper.startSearch(activity, view, mergeOnly);
    }
}
