package com.alibaba.android.search.presenter;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Starts the rich-text message search of one conversation, which the server does: the message
 * search over the server's message store, merged by conversation.
 */
public final class RichTextSearchHelper {
    private RichTextSearchHelper() {
    }

    public static void startRichTextSearch(Bundle args, DingtalkBaseActivity activity, MsgSearchContract.View view,
                                           boolean mergeOnly) {
        new MsgSearchPresenter(view, mergeOnly).setAllowServerMergedMsg(true);
    }
}
