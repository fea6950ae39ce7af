package com.alibaba.android.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.SearchStrings;

/** The "not what you looked for? tell us" line under a result list. */
public class SearchFeedbackView extends TextView {
    public SearchFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(SearchStrings.dt_search_feedback);
    }

    /** Shows the tip's text in place of the feedback line; no tip brings the line back. */
    public void setSearchTipsObject(com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject tips) {
        if (tips == null || android.text.TextUtils.isEmpty(tips.tipsText)) {
            setText(SearchStrings.dt_search_feedback);
        } else {
            setText(tips.tipsText);
        }
    }
}
