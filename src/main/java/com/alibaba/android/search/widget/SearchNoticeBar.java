package com.alibaba.android.search.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A bar with the server's search tip; hidden while there is none. */
public class SearchNoticeBar extends TextView {
    public SearchNoticeBar(Context context) {
        super(context);
        setSearchTipsObject(null);
    }

    public void setSearchTipsObject(Object tips) {
        setText(tips == null ? "" : String.valueOf(tips));
        setVisibility(tips == null ? View.GONE : View.VISIBLE);
    }
}
