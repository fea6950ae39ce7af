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
}
