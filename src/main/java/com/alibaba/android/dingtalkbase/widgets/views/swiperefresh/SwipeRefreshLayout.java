/*
 * A subclass of the AndroidX SwipeRefreshLayout; its only addition is setColorScheme, which passes
 * to setColorSchemeResources.
 */
package com.alibaba.android.dingtalkbase.widgets.views.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh container of the app's lists. */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ids are colour resource ids, which the refresh spinner cycles through in turn.
     */
    public void setColorScheme(int[] colorResIds) {
        setColorSchemeResources(colorResIds);
    }
}
