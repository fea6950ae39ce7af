/*
 * Builds a centered footer that holds a spinner and a retry text, and picks which one shows from a
 * single int state. The host sets the state and attaches the retry click; getState reads the state
 * back.
 */
package com.alibaba.android.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.SearchStrings;

/** The loading footer of a result list: idle (0, nothing), loading (1, a spinner) or failed (2, tap to reload). */
public class LoadingStatView extends LinearLayout {
    private final ProgressBar progress;
    private final TextView reload;
    private int state;

    public LoadingStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        reload = new TextView(context);
        reload.setText(SearchStrings.dt_search_load_fail_retry);
        addView(reload);
        // Starts idle, so the footer takes no space until loading begins.
        setState(0);
    }

    /**
     * Any state other than 0, 1 or 2 leaves the footer visible with both children gone, an empty
     * strip.
     */
    public void setState(int state) {
        this.state = state;
        progress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        reload.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }

    public int getState() {
        return state;
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        reload.setOnClickListener(listener);
    }
}
